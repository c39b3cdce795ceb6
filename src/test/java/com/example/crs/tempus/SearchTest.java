/*
 * Checks the search box on MainActivity: the category grid keeps one checked item, a blank query
 * starts nothing, and a query opens Search for projects or SearchImage for profiles and images
 * depending on the checked category. Each result is then tapped to check the details screen it
 * opens, and assertFoldsAndEnlarges checks the More/Less toggle and the full-size image dialog on
 * ProfileDetails and ImageDetails.
 */
package com.example.crs.tempus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.studiohub.StudioBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private MainActivity main;
    private EditText field;
    private GridView categories;

    @Before
    public void startApp() throws Exception {
        StudioBackend.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        field = (EditText) main.findViewById(R.id.search_text);
        categories = (GridView) main.findViewById(R.id.search_grid);
    }

    /**
     * The search button is the second child of the field's parent, and clicking it stands for a
     * user's tap.
     */
    private void pressSearchButton() {
        ((ViewGroup) field.getParent()).getChildAt(1).performClick();
    }

    @Test
    public void tappingACategoryChecksOnlyIt() {
        // Tapping the third cell unchecks the default first one, leaving exactly one category
        // checked.
        Screens.tap(categories, 2);
        boolean[] checked = new boolean[3];
        for (int i = 0; i < 3; i++) {
            checked[i] = ((SearchCategoryItem) categories.getAdapter().getItem(i)).getChecked();
        }
        assertArrayEquals(new boolean[] {false, false, true}, checked);
    }

    @Test
    public void emptyQueryStartsNoSearchAndFocusesTheField() {
        // A query of spaces only counts as empty: no screen opens and the field takes focus for
        // typing.
        field.setText("   ");
        pressSearchButton();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(field.hasFocus());
    }

    @Test
    public void projectSearchListsMatchingProjects() {
        field.setText("two words");
        // The keyboard's search action starts the search the same way as the button.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Search search = Screens.next(main, Search.class);
        ListView list = Screens.loaded(search, R.id.njoftime_list);
        // The lower-case query still matches the title in its own case.
        assertEquals(Collections.singletonList("Two Words"), MainActivityTest.titles(list));
        Screens.tap(list, 0);
        ProjectDetails details = Screens.next(search, ProjectDetails.class);
        assertEquals("Director: Luka Hoxha\nScreenwriter: Ana Petrovic", Screens.text(details, R.id.description));

        field.setText("paper birds");
        pressSearchButton();
        ListView paperBirds = Screens.loaded(Screens.next(main, Search.class), R.id.njoftime_list);
        assertEquals(Collections.singletonList("Paper Birds"), MainActivityTest.titles(paperBirds));

        field.setText("nothing like this");
        pressSearchButton();
        Search none = Screens.next(main, Search.class);
        // With no match the no_r view is shown once loading ends.
        Screens.waitUntil(() -> Screens.shown(none, R.id.no_r));
    }

    @Test
    public void profileSearchOpensTheMembersProfile() {
        // With Profiles checked the results open in SearchImage, not Search, and the mixed-case
        // query still matches.
        Screens.tap(categories, 1);
        field.setText("ana PETROVIC");
        pressSearchButton();
        SearchImage results = Screens.next(main, SearchImage.class);
        ListView list = Screens.loaded(results, R.id.njoftime_list);
        assertEquals(Collections.singletonList("Ana Petrovic"), MainActivityTest.titles(list));
        assertEquals("Film Director", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.category)).getText().toString());
        Screens.tap(list, 0);
        ProfileDetails profile = Screens.next(results, ProfileDetails.class);
        assertEquals("Ana Petrovic", Screens.text(profile, R.id.tittle));
        assertEquals("Film Director", Screens.text(profile, R.id.category));
        // The member's picture address reaches ProfileDetails under the IMG extra.
        assertEquals("http://showcase.example/uploads/members/member.jpg", profile.getIntent().getStringExtra("IMG"));
        assertFoldsAndEnlarges(profile);
    }

    @Test
    public void imageSearchOpensTheImagesDetails() {
        // With Images checked the results also open in SearchImage, and a result opens
        // ImageDetails.
        Screens.tap(categories, 2);
        field.setText("market day");
        pressSearchButton();
        SearchImage results = Screens.next(main, SearchImage.class);
        ListView list = Screens.loaded(results, R.id.njoftime_list);
        assertEquals(Arrays.asList("Market Day"), MainActivityTest.titles(list));
        Screens.tap(list, 0);
        ImageDetails image = Screens.next(results, ImageDetails.class);
        assertEquals("Market Day", Screens.text(image, R.id.tittle));
        assertEquals("Faces of the Old Town", Screens.text(image, R.id.category));
        assertEquals("Stalls and sellers on the main square.", Screens.text(image, R.id.description));
        assertFoldsAndEnlarges(image);

        // Search lists images too when started on the image category
        Intent images = new Intent().putExtra("query", "market%20day").putExtra("cat", "IM");
        // Search started directly with category IM and a query whose space is written as %20 lists
        // images as well, and its rows open ImageDetails.
        Search search = Robolectric.buildActivity(Search.class, images).setup().get();
        Screens.tap(Screens.loaded(search, R.id.njoftime_list), 0);
        ImageDetails chosen = Screens.next(search, ImageDetails.class);
        assertEquals("Market Day", Screens.text(chosen, R.id.tittle));
        assertEquals("Faces of the Old Town", Screens.text(chosen, R.id.category));
    }

    /** "More" unfolds the description and "Less" folds it; tapping the image shows it in a dialog. */
    private static void assertFoldsAndEnlarges(Activity details) {
        TextView desc = (TextView) details.findViewById(R.id.description);
        TextView more = (TextView) details.findViewById(R.id.description_more);
        // The description starts folded to five lines; More lifts the limit to Integer.MAX_VALUE
        // and turns into Less, and a second click restores both.
        assertEquals(5, desc.getMaxLines());
        more.performClick();
        assertEquals(Integer.MAX_VALUE, desc.getMaxLines());
        assertEquals("Less", more.getText().toString());
        more.performClick();
        assertEquals(5, desc.getMaxLines());
        assertEquals("More", more.getText().toString());

        // Clicking the picture shows a dialog holding the ebuy_image_full view.
        details.findViewById(R.id.news_image).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.ebuy_image_full));
    }
}
