package com.example.bhavilasetcallertune;

import android.app.Activity;

/**
 * The page of the tune whose link is under "exam".
 */
public class Bhavil_TrendingAppActivity extends Activity {
}
