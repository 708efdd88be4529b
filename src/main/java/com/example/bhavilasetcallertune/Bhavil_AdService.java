/*
 * Creates an interstitial ad for the placement id held in the interstitial_facebook1 string
 * resource and immediately asks it to load.
 */
package com.example.bhavilasetcallertune;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

/**
 * Loads the interstitial ad again after one failed, for the same placement.
 */
public class Bhavil_AdService {

    public void createInterstitial(Context context) {
        InterstitialAd interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.interstitial_facebook1));
        interstitialAd.loadAd();
    }
}
