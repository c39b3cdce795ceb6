/*
 * Brings the app up the way its host does and reports what the home screen ends up showing. The
 * order matters: the backend first, then the activity, then a wait for each screen part to load
 * before it is read, and a wait for image downloads before the window is drawn. Each list is read
 * through its adapter and cast to the app's item types.
 */
package com.example.crs.tempus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.example.studiohub.StudioBackend;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as its host does: the backend stand-in serving, then MainActivity. It prints what
 * the home screen shows and writes a screenshot to target/tempus-home.png.
 * Run with: mvn -q test -Dtest=TempusStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class TempusStart {

    @Test
    public void start() throws Exception {
        // This runs before the activity is built because it sets the http.proxy properties that
        // the app's requests rely on. Requests made before that would not go through the proxy.
        StudioBackend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView news = Screens.loaded(main, R.id.news_list);
        GridView projects = Screens.loaded(main, R.id.njoftime_list);
        ExpandableListView drawer = (ExpandableListView) main.findViewById(R.id.list_slidermenu);
        // The drawer is read only once it has an adapter, so getGroupCount below is never called
        // on null.
        Screens.waitUntil(() -> drawer.getExpandableListAdapter() != null);

        System.out.println("== News");
        for (int i = 0; i < news.getAdapter().getCount(); i++) {
            // The casts expect the adapters to hold the app's own item types. Any other item fails
            // the test with a ClassCastException.
            NewsItem item = (NewsItem) news.getAdapter().getItem(i);
            System.out.println("  " + item.getTitle() + " (" + item.getDate() + ")");
        }
        System.out.println("== Featured projects");
        for (int i = 0; i < projects.getAdapter().getCount(); i++) {
            ProjectItem item = (ProjectItem) projects.getAdapter().getItem(i);
            System.out.println("  " + item.getTittle() + " [" + item.getItemType() + "] " + item.getDirectors());
        }
        System.out.println("== Drawer");
        ExpandableListAdapter groups = drawer.getExpandableListAdapter();
        for (int g = 0; g < groups.getGroupCount(); g++) {
            // Both groups and children are read as CategoryItem.
            System.out.println("  " + ((CategoryItem) groups.getGroup(g)).getName());
            for (int c = 0; c < groups.getChildrenCount(g); c++) {
                System.out.println("    " + ((CategoryItem) groups.getChild(g, c)).getName());
            }
        }

        // The wait lets image downloads finish, so their images are in the screenshot and not
        // still loading.
        Screens.waitUntil(() -> UrlImageViewHelper.getPendingDownloads() == 0);
        View screen = main.getWindow().getDecorView();
        // Bitmap.createBitmap throws on a zero width or height, so this needs the decor view
        // already laid out, which setup() provides.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // FileOutputStream fails if the target folder is missing. For PNG the quality argument of
        // 100 is ignored, since the format is lossless.
        try (OutputStream out = new FileOutputStream("target/tempus-home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Screenshot: target/tempus-home.png");
    }
}
