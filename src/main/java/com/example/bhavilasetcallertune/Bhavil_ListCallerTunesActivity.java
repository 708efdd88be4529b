package com.example.bhavilasetcallertune;

import android.app.Activity;

/**
 * The tunes of the category named under "exam".
 */
public class Bhavil_ListCallerTunesActivity extends Activity {
}
