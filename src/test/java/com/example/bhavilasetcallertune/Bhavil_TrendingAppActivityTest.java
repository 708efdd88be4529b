/*
 * Follows the full path from the start screen to a tune's page: it reuses the tune list helper,
 * taps the first tune, opens the started intent and reads the WebView's last loaded URL through
 * its Robolectric shadow.
 */
package com.example.bhavilasetcallertune;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tune's page. */
@RunWith(RobolectricTestRunner.class)
public class Bhavil_TrendingAppActivityTest {

    @Test
    public void tuneTapLoadsItsPage() throws Exception {
        Activity page = App.open(App.tap(Bhavil_ListCallerTunesActivityTest.tunes(), 0));

        // The WebView is the content frame's only child because the activity passed it to
        // setContentView.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/tunes/evening-flute", shadowOf(webView).getLastLoadedUrl());
    }
}
