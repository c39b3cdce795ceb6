package com.example.crs.tempus;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drives the app as a user would: waits for its loads, follows the screens it opens. */
final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the condition holds, as background loads post their results. */
    static void waitUntil(BooleanSupplier condition) {
        // A ten-second limit makes a load that never posts fail the test instead of hanging it.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for the screen");
            }
            // Idling the main looper runs whatever the background loads have posted to it.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A short sleep lets background threads progress between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the list has an adapter, and returns it laid out. */
    static <T extends AdapterView<?>> T loaded(Activity activity, int id) {
        @SuppressWarnings("unchecked")
        T list = (T) activity.findViewById(id);
        waitUntil(() -> list.getAdapter() != null);
        // One more idle lets the adapter's first layout pass run before rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** Taps the row at position, as a user's click on it would. */
    static void tap(AdapterView<?> list, int position) {
        // A freshly built row is passed as the clicked view, with the position also used as the
        // row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Builds and shows the activity that the last action started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Each call removes the intent it reads, so the next call sees the screen started after
        // it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            fail("opened " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        // The activity is built from the real intent, so it reads the extras it was started with.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Lets the drawer finish moving: Robolectric's layout passes never call computeScroll. */
    static void settle(DrawerLayout drawer) {
        // Ten steps of 100 ms give the drawer one second to finish moving.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawer.computeScroll();
        }
    }

    static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
