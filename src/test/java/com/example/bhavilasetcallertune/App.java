/*
 * Drives the app through Robolectric as a user would. start builds the launcher activity from the
 * manifest, tap clicks a row and returns the intent it started, and open builds that intent into a
 * running activity. list and row reach the RecyclerView that each activity sets as its only
 * content view. idle advances the main looper's clock so delayed posts run, and online sets or
 * clears the active network that the ad stub checks.
 */
package com.example.bhavilasetcallertune;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/** Runs the app as a user does: from its launch intent, tapping rows, following what they start. */
final class App {
    private App() {
    }

    /** The manifest's launch intent for the package, built into its activity, as Android starts the app. */
    static Activity start() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the target is not an Activity; setup() takes the
        // activity through create, start and resume, so its list is laid out.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static RecyclerView list(Activity activity) {
        // Relies on each activity passing the RecyclerView itself to setContentView, which makes
        // it child 0 of the content frame.
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static View row(Activity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only
        // positions visible after setup work here.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row and returns what it started, null if nothing yet. */
    static Intent tap(Activity activity, int position) {
        row(activity, position).performClick();
        // getNextStartedActivity removes the intent from a queue, so each started intent is
        // returned only once.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lets the main looper run for that long, as the ad path's delay does. */
    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    static void online(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A CONNECTED NetworkInfo makes isConnected() true; null means no active network, which
        // the ad stub reports as an error.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }
}
