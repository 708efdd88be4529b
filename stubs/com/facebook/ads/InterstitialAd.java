// Stand-in for the Facebook Audience Network ad service, which is not rebuilt here. No ad is
// fetched: loadAd reports the ad loaded when the device has a connected network and an error
// when it has none, and show reports it displayed and then dismissed, as if the viewer closed it
// at once. destroy drops the listener, so a destroyed ad reports nothing more.
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InterstitialAd implements Ad {
    private final Context context;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * The stub ignores placementId and fetches nothing, calling back at once based on
     * connectivity; the SDK loads over the network and calls back later.
     */
    public void loadAd() {
        if (listener == null) {
            return;
        }
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            listener.onError(this, new AdError());
        } else {
            listener.onAdLoaded(this);
        }
    }

    public boolean show() {
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
