package com.example.crs.tempus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.studiohub.StudioBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void startBackend() throws Exception {
        StudioBackend.start();
    }

    @Test
    public void startsWithDrawerAndSearchCategories() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        GridView grid = (GridView) main.findViewById(R.id.search_grid);
        assertEquals(3, grid.getAdapter().getCount());
        SearchCategoryItem projects = (SearchCategoryItem) grid.getAdapter().getItem(0);
        assertEquals("Projects", projects.getName());
        assertTrue(projects.getChecked());

        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));
    }
}
