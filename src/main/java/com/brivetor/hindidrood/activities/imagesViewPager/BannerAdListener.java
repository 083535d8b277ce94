/*
 * Reacts to banner ad events on the pager screen: when an ad closes, it asks the activity for a
 * fresh banner, and every other callback does nothing.
 */
package com.brivetor.hindidrood.activities.imagesViewPager;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {
	final ViewPagerActivity activity;

	BannerAdListener(ViewPagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
	}

	@Override
	public void onAdLoaded() {
	}

	@Override
	public void onAdOpened() {
	}

	@Override
	public void onAdClosed() {
		activity.loadBannerAd();//Load next one
	}

	@Override
	public void onAdClicked() {
	}
}
