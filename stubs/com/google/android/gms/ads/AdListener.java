// Stand-in for the Google Mobile Ads SDK, which is not served: only what the app calls.
package com.google.android.gms.ads;

/** Receives an ad's events; each does nothing unless overridden. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}
