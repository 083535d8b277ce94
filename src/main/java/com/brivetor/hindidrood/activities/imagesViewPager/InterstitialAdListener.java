/*
 * Keeps the pager's interstitial flag in step: a successful or failed load clears adLoading so a
 * new request may start, and closing an ad requests the next one.
 */
package com.brivetor.hindidrood.activities.imagesViewPager;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
	final ViewPagerActivity activity;

	InterstitialAdListener(ViewPagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		//Load next one
		activity.loadInterstitialAd();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		activity.adLoading=false;
	}

	@Override
	public void onAdLoaded() {
		activity.adLoading=false;
	}

}
