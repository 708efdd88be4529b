/*
 * Tests the tune list, reaching it through the real start screen. They tap the second category
 * offline so it opens without the ad delay, then check the rows read from tunes.json and the
 * intents a tune tap starts. The ad test shows that tune taps are counted: online, the third tap
 * starts nothing until a loading dialog closes after a second of looper time, while offline every
 * tap opens at once.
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
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** A category's tunes, and opening a tune. */
@RunWith(RobolectricTestRunner.class)
public class Bhavil_ListCallerTunesActivityTest {

    /** Taps "Recently Added Songs" offline, so that it opens at once, and opens what the tap started. */
    static Activity tunes() throws Exception {
        // Offline, the start screen's tap starts its intent at once, so tap below returns a
        // non-null intent to open.
        App.online(false);
        // Position 1 is "Recently Added Songs", whose array in tunes.json holds Evening Flute and
        // Desert Wind in that order.
        return App.open(App.tap(App.start(), 1));
    }

    @Test
    public void categoryTapListsItsTunes() throws Exception {
        Activity tunes = tunes();

        assertTrue(tunes instanceof Bhavil_ListCallerTunesActivity);
        assertEquals(2, App.list(tunes).getAdapter().getItemCount());
        assertEquals("Evening Flute", ((TextView) App.row(tunes, 0).findViewById(R.id.txt_vote_news_title)).getText().toString());
        assertEquals("Desert Wind", ((TextView) App.row(tunes, 1).findViewById(R.id.txt_vote_news_title)).getText().toString());
    }

    @Test
    public void tuneTapOpensItsPage() throws Exception {
        assertOpens(App.tap(tunes(), 1), "https://example.com/tunes/desert-wind");
    }

    @Test
    public void thirdTapShowsTheAdOnlineAndOpensAtOnceOffline() throws Exception {
        Activity tunes = tunes();
        // The network is switched on only after the list is open, so only the tune taps below see
        // it.
        App.online(true);
        assertOpens(App.tap(tunes, 0), "https://example.com/tunes/evening-flute");
        assertOpens(App.tap(tunes, 0), "https://example.com/tunes/evening-flute");

        // Null here means the third tap deferred the start behind the loading dialog.
        assertNull(App.tap(tunes, 0));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // One second of looper time lets the delayed path load the ad, which the stub shows and
        // dismisses at once, and then start the page.
        App.idle(Duration.ofSeconds(1));
        assertFalse(loading.isShowing());
        assertOpens(shadowOf(tunes).getNextStartedActivity(), "https://example.com/tunes/evening-flute");

        // With the network off again, three taps in a row each open the page at once, so no tap
        // waits without a network.
        App.online(false);
        assertOpens(App.tap(tunes, 1), "https://example.com/tunes/desert-wind");
        assertOpens(App.tap(tunes, 1), "https://example.com/tunes/desert-wind");
        assertOpens(App.tap(tunes, 1), "https://example.com/tunes/desert-wind");
    }

    /**
     * Checks that the intent targets the page activity and carries the tune's link under "exam".
     */
    private static void assertOpens(Intent intent, String link) {
        assertEquals(Bhavil_TrendingAppActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(link, intent.getStringExtra("exam"));
    }
}
