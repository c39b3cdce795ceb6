/*
 * Opens screens from MainActivity's options menu and checks what they show: the Projects list and
 * a project's details, the People list with each member's picture address, row text and profile
 * page, and the Videos list and a video's details. choose builds a real menu through
 * onCreateOptionsMenu and passes the item with the wanted title to onOptionsItemSelected.
 */
package com.example.crs.tempus;

import static org.junit.Assert.*;

import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.studiohub.StudioBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private MainActivity main;

    @Before
    public void startApp() throws Exception {
        StudioBackend.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Picks the options menu's item with that title, as a user's tap on it would. */
    private void choose(String title) {
        Menu menu = new MenuBuilder(main);
        main.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Menu titles are CharSequences, so contentEquals compares their text; if no item
            // matches, the loop ends and the test fails.
            if (title.contentEquals(item.getTitle())) {
                main.onOptionsItemSelected(item);
                return;
            }
        }
        fail("no menu item " + title);
    }

    @Test
    public void projectsListsEveryProject() {
        choose("Projects");
        Projects projects = Screens.next(main, Projects.class);
        ListView list = Screens.loaded(projects, R.id.njoftime_list);
        // Projects lists all five projects, and the last row opens that project's details.
        assertEquals(5, list.getAdapter().getCount());
        Screens.tap(list, 4);
        assertEquals("Echo Chamber", Screens.text(Screens.next(projects, ProjectDetails.class), R.id.tittle));
    }

    @Test
    public void peopleListsEveryMember() {
        choose("People");
        ProfileListActivity people = Screens.next(main, ProfileListActivity.class);
        ListView list = Screens.loaded(people, R.id.list_slidermenu);
        assertEquals(5, list.getAdapter().getCount());
        ProfileItem ana = (ProfileItem) list.getAdapter().getItem(0);
        // Each profile keeps its own picture address, here from different hosts and schemes, and
        // that address is what its row loads.
        assertEquals("http://studio-catalog.example/uploads/members/member.jpg", ana.getImageurl());
        ProfileItem luka = (ProfileItem) list.getAdapter().getItem(1);
        assertEquals("https://cdn.studiohub.example/members/luka.jpg", luka.getImageurl());
        View row = list.getAdapter().getView(1, null, list);
        // The row shows the name in tittle and the job in category, built fresh with getView.
        assertEquals("Luka Hoxha", ((TextView) row.findViewById(R.id.tittle)).getText().toString());
        assertEquals("Cinematographer", ((TextView) row.findViewById(R.id.category)).getText().toString());
        assertTrue(Screens.shown(people, R.id.list_slidermenu));

        Screens.tap(list, 1);
        ProfileDetails profile = Screens.next(people, ProfileDetails.class);
        assertEquals("Luka Hoxha", Screens.text(profile, R.id.tittle));
        assertEquals("Cinematographer", Screens.text(profile, R.id.category));
        assertEquals("Luka shoots with natural light wherever he can.", Screens.text(profile, R.id.description));
    }

    @Test
    public void videosOpensTheVideoList() {
        choose("Videos");
        Videos videos = Screens.next(main, Videos.class);
        ListView list = (ListView) videos.findViewById(R.id.njoftime_list);
        // The video list is read right after setup without waiting, so its adapter is already set
        // when the activity is created.
        assertEquals(10, list.getAdapter().getCount());
        // Tapping the third video opens VideoDetails with its title and the category Video.
        Screens.tap(list, 2);
        VideoDetails video = Screens.next(videos, VideoDetails.class);
        assertEquals("Alba Foto", Screens.text(video, R.id.tittle));
        assertEquals("Video", Screens.text(video, R.id.category));
    }
}
