/*
 * Drives MainActivity under Robolectric: each test builds the activity, waits for the drawer list
 * to get its adapter, then taps the home grids, the drawer and the screens they open through the
 * Screens helpers. An opened screen is checked by building it from the last started intent, and a
 * web page by assertBrowser, which reads InAppBrowser's title and its WebView's last loaded
 * address and then presses Up.
 */
package com.example.crs.tempus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.studiohub.StudioBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;
    private ExpandableListView drawerList;

    @Before
    public void startApp() throws Exception {
        StudioBackend.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawerList = (ExpandableListView) main.findViewById(R.id.list_slidermenu);
        // The drawer adapter is set after setup returns, so the main looper is run until it
        // exists; tests that tap the drawer would otherwise find no rows.
        Screens.waitUntil(() -> drawerList.getExpandableListAdapter() != null);
    }

    @Test
    public void startsWithSearchCategoriesAndADrawerOfEveryField() {
        GridView grid = (GridView) main.findViewById(R.id.search_grid);
        List<String> categories = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            categories.add(((SearchCategoryItem) grid.getAdapter().getItem(i)).getName());
        }
        // The three search categories in this order, with the first, Projects, checked from the
        // start.
        assertEquals(Arrays.asList("Projects", "Profiles", "Images"), categories);
        assertTrue(((SearchCategoryItem) grid.getAdapter().getItem(0)).getChecked());

        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // Picking the home item opens the drawer; the drawer is still moving after the call, so
        // settle runs its slide to the end before the check.
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Screens.settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        ExpandableListAdapter groups = drawerList.getExpandableListAdapter();
        List<String> shown = new ArrayList<>();
        // Flattens the drawer into one list with children indented by two spaces, so the order of
        // groups and children is checked at once; Jobs in Media and About us have no children.
        for (int g = 0; g < groups.getGroupCount(); g++) {
            shown.add(((CategoryItem) groups.getGroup(g)).getName());
            for (int c = 0; c < groups.getChildrenCount(g); c++) {
                shown.add("  " + ((CategoryItem) groups.getChild(g, c)).getName());
            }
        }
        assertEquals(Arrays.asList("Creative Fields", "  All", "  Film", "  Photography", "  Animation", "  Theatre",
                "  Sound Design", "Connections", "  Virtual University", "  Knowledge Database",
                "  Academic Institutions", "  Media Institutions", "  Mentors", "  Project Friends", "Jobs in Media", "About us"), shown);
    }

    @Test
    public void homeFillsNewsAndFeaturedProjects() {
        GridView news = Screens.loaded(main, R.id.news_list);
        GridView projects = Screens.loaded(main, R.id.njoftime_list);
        // Both grids load in the background, so Screens.loaded waits for each adapter before the
        // counts are read.
        assertEquals(4, news.getAdapter().getCount());
        assertEquals("Summer School Opens", ((NewsItem) news.getAdapter().getItem(0)).getTitle());
        assertEquals(3, projects.getAdapter().getCount());
        ProjectItem first = (ProjectItem) projects.getAdapter().getItem(0);
        assertEquals("River Without Banks", first.getTittle());
        assertEquals("Film", first.getItemType());
        assertEquals("Director: Ana Petrovic", first.getDirectors());
        // Paper Birds has no images or members yet: its card still shows, with no member line
        ProjectItem third = (ProjectItem) projects.getAdapter().getItem(2);
        assertEquals("Paper Birds", third.getTittle());
        // A project with no members still gets a card, with an empty member line.
        assertEquals("", third.getDirectors());
        // Once loading ends the progress bar is hidden and the scroll view sv is shown.
        assertFalse(Screens.shown(main, R.id.progressBar1));
        assertTrue(Screens.shown(main, R.id.sv));
    }

    @Test
    public void newsCardOpensItsLink() {
        Screens.tap(Screens.loaded(main, R.id.news_list), 1);
        assertBrowser(main, "River Without Banks at the Festival", "http://studiohub.example/news/festival");
    }

    @Test
    public void featuredProjectOpensItsDetailsAndVideo() {
        Screens.tap(Screens.loaded(main, R.id.njoftime_list), 0);
        ProjectDetails details = Screens.next(main, ProjectDetails.class);
        assertEquals("River Without Banks", Screens.text(details, R.id.tittle));
        assertEquals("Film", Screens.text(details, R.id.category));
        // Three members give three lines joined by newlines, with none after the last.
        assertEquals("Director: Ana Petrovic\nCinematographer: Luka Hoxha\nEditor: Mira Novak",
                Screens.text(details, R.id.description));
        // the main image, then each of the project's two images
        LinearLayout content = (LinearLayout) details.findViewById(R.id.images);
        // The images layout ends with the main picture followed by the two added ones, so the main
        // picture sits third from the end.
        assertEquals(R.id.news_image, content.getChildAt(content.getChildCount() - 3).getId());

        // Clicking play_video runs playVideo, which opens the video's address titled with the
        // project name.
        details.findViewById(R.id.play_video).performClick();
        assertBrowser(details, "River Without Banks", "http://video.studiohub.example/watch/river-without-banks");
    }

    @Test
    public void creativeFieldOpensOnlyItsProjects() {
        // Drawer children go by index: under Creative Fields, 0 is All, 1 Film and 4 Theatre.
        tapDrawer(0, 1);
        Projects film = Screens.next(main, Projects.class);
        ListView list = Screens.loaded(film, R.id.njoftime_list);
        assertEquals(Arrays.asList("River Without Banks", "Two Words"), titles(list));
        Screens.tap(list, 1);
        assertEquals("Two Words", Screens.text(Screens.next(film, ProjectDetails.class), R.id.tittle));

        tapDrawer(0, 0);
        // All lists every project, five in all.
        assertEquals(5, Screens.loaded(Screens.next(main, Projects.class), R.id.njoftime_list).getAdapter().getCount());

        tapDrawer(0, 4);
        Projects theatre = Screens.next(main, Projects.class);
        // Theatre has no projects, so the no_r view appears once the load ends and the progress
        // bar is gone.
        Screens.waitUntil(() -> Screens.shown(theatre, R.id.no_r));
        assertFalse(Screens.shown(theatre, R.id.progressBar1));
    }

    @Test
    public void connectionsOpenTheirPages() {
        // Children 0, 1 and 5 of Connections open a page straight away; 2 and 3 open LinkActivity
        // lists and 4 opens ProfileListActivity.
        tapDrawer(1, 0);
        assertBrowser(main, "Virtual University", "http://studiohub.example/general.php?page=virtual_university");
        tapDrawer(1, 1);
        assertBrowser(main, "Knowledge Database", "http://studiohub.example/knowledge_database/");
        tapDrawer(1, 5);
        assertBrowser(main, "Project Friends", "http://studiohub.example/friends/");

        tapDrawer(1, 2);
        LinkActivity academic = Screens.next(main, LinkActivity.class);
        assertEquals("Academic Institutions", academic.getSupportActionBar().getTitle());
        ListView links = (ListView) academic.findViewById(R.id.list_slidermenu);
        assertEquals(10, links.getAdapter().getCount());
        Screens.tap(links, 0);
        assertBrowser(academic, "University of Arts in Belgrade, Faculty of Dramatic Arts", "http://www.arts.bg.ac.rs/en/");
        tapDrawer(1, 3);
        LinkActivity media = Screens.next(main, LinkActivity.class);
        ListView mediaLinks = (ListView) media.findViewById(R.id.list_slidermenu);
        assertEquals("Radio Television of Serbia", ((LinkItem) mediaLinks.getAdapter().getItem(0)).getTitle());
        Screens.tap(mediaLinks, 5);
        assertBrowser(media, "Student Association of Serbia", "http://www.savezstudenata.com");

        tapDrawer(1, 4);
        ProfileListActivity mentors = Screens.next(main, ProfileListActivity.class);
        assertEquals("Mentors", mentors.getSupportActionBar().getTitle());
        assertEquals(5, Screens.loaded(mentors, R.id.list_slidermenu).getAdapter().getCount());

        // Jobs in Media and About us have no children, so the group itself is tapped; About us is
        // tapped twice to check a repeat tap opens the page again, titled About Us rather than the
        // drawer's About us.
        tapDrawer(2, -1);
        assertBrowser(main, "Jobs in Media", "http://studiohub.example/jobs");
        tapDrawer(3, -1);
        assertBrowser(main, "About Us", "http://studiohub.example/about_us/");
        tapDrawer(3, -1);
        assertBrowser(main, "About Us", "http://studiohub.example/about_us/");
    }

    /** Taps a drawer group (child -1) or one of its children. */
    private void tapDrawer(int group, int child) {
        // A packed position names a group or a child; getFlatListPosition turns it into the row
        // index that performItemClick expects.
        long packed = child < 0 ? ExpandableListView.getPackedPositionForGroup(group)
                : ExpandableListView.getPackedPositionForChild(group, child);
        // A child has a row only while its group is expanded, so the group is opened before its
        // flat position is looked up.
        if (child >= 0) {
            drawerList.expandGroup(group);
        }
        drawerList.performItemClick(null, drawerList.getFlatListPosition(packed), 0);
    }

    static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh by getView with a null convertView, and its tittle text is
            // trimmed before the comparison.
            TextView title = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tittle);
            titles.add(title.getText().toString().trim());
        }
        return titles;
    }

    /** The screen opened from the activity is InAppBrowser, showing the page under the title. */
    static void assertBrowser(Activity from, String title, String url) {
        AppCompatActivity browser = Screens.next(from, InAppBrowser.class);
        assertEquals(title, browser.getSupportActionBar().getTitle());
        // The WebView's shadow reports the address last passed to loadUrl.
        assertEquals(url, shadowOf(findWebView(browser)).getLastLoadedUrl());
        // Each call also checks the way back: Up must finish the browser.
        browser.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue("Up closes the page", browser.isFinishing());
    }

    private static WebView findWebView(Activity activity) {
        android.view.ViewGroup content = (android.view.ViewGroup) activity.findViewById(android.R.id.content);
        // InAppBrowser sets a bare WebView as its content view, so it is the first child of the
        // content frame.
        return (WebView) content.getChildAt(0);
    }
}
