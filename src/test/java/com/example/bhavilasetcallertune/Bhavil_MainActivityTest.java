/*
 * Tests the start screen and how its adapter gates a category tap behind an interstitial ad.
 * Online, a tap first starts nothing and shows a dialog with the avi indicator; after a second of
 * looper time the dialog closes and Bhavil_ListCallerTunesActivity starts with the category name.
 * Every fifth tap skips the ad. Offline taps open at once but still count toward that fifth, and
 * an ad that fails still opens the category.
 */
package com.example.bhavilasetcallertune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The category list at the start, and opening a category. */
@RunWith(RobolectricTestRunner.class)
public class Bhavil_MainActivityTest {

    @Test
    public void startShowsTheCategories() throws Exception {
        Activity main = App.start();

        assertTrue(main instanceof Bhavil_MainActivity);
        // There are six categories, but only the first three rows are checked, since those are
        // laid out on screen.
        assertEquals(6, App.list(main).getAdapter().getItemCount());
        // These are the track-count labels and icons that the adapter gives the first three rows,
        // by position.
        String[] labels = {"21 Tracks", "13 Tracks", "23 Tracks"};
        int[] icons = {R.drawable.new_release, R.drawable.recently_added_song, R.drawable.best_of_songs};
        for (int i = 0; i < labels.length; i++) {
            View row = App.row(main, i);
            assertEquals(main.getResources().getStringArray(R.array.categories)[i],
                    ((TextView) row.findViewById(R.id.exam_year_list)).getText().toString());
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.textcout)).getText().toString());
            // getCreatedFromResId tells which drawable resource the ImageView was given.
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.img_main)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tapOpensTheCategoryAfterTheAd() throws Exception {
        App.online(true);
        Activity main = App.start();

        // Null because an online tap defers the start until the ad path finishes.
        assertNull(App.tap(main, 1));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals(View.VISIBLE, loading.findViewById(R.id.avi).getVisibility());

        App.idle(Duration.ofSeconds(1));
        assertFalse(loading.isShowing());
        assertOpens(shadowOf(main).getNextStartedActivity(), "Recently Added Songs");
    }

    @Test
    public void everyFifthTapOpensAtOnce() throws Exception {
        App.online(true);
        Activity main = App.start();

        // Taps 1 to 4 each wait for the ad; tap 5 opens at once and tap 6 waits again, so the
        // count runs in cycles of five.
        for (int click = 1; click <= 4; click++) {
            assertNull(App.tap(main, 0));
            App.idle(Duration.ofSeconds(1));
            assertOpens(shadowOf(main).getNextStartedActivity(), "New Release");
        }
        assertOpens(App.tap(main, 0), "New Release");
        assertNull(App.tap(main, 0));
    }

    @Test
    public void offlineOpensAtOnceAndStillCounts() throws Exception {
        App.online(false);
        Activity main = App.start();

        // Offline, taps 1 to 4 open at once, and the check after the loop shows they raise no
        // dialog.
        for (int click = 1; click <= 4; click++) {
            assertOpens(App.tap(main, 2), "Best Of Songs");
        }
        assertNull(ShadowDialog.getLatestDialog());
        App.online(true);
        // This fifth tap is the first one online, yet it opens at once, which shows the offline
        // taps were counted; the sixth waits again.
        assertOpens(App.tap(main, 2), "Best Of Songs");
        assertNull(App.tap(main, 2));
    }

    @Test
    public void adErrorStillOpensTheCategory() throws Exception {
        App.online(true);
        Activity main = App.start();

        assertNull(App.tap(main, 0));
        // Dropping the network after the tap makes the stub report an error when the ad loads
        // during the delay, and the category opens anyway.
        App.online(false);
        App.idle(Duration.ofSeconds(1));
        assertOpens(shadowOf(main).getNextStartedActivity(), "New Release");
    }

    /**
     * Checks that the intent targets the tune list and carries the category name under "exam".
     */
    private static void assertOpens(Intent intent, String category) {
        assertEquals(Bhavil_ListCallerTunesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(category, intent.getStringExtra("exam"));
    }
}
