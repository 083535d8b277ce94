package com.brivetor.hindidrood.activities.imagesViewPager;

class InterstitialAdListener extends com.google.android.gms.ads.b_2 {
	final ViewPagerActivity activity;

	InterstitialAdListener(ViewPagerActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * After an interstitial is closed the next one is requested, so one stays ready.
	 */
	@Override
	public void a() {
		//Load next one
		activity.loadInterstitialAd();
	}

	@Override
	public void a(int errorCode) {
		activity.adLoading=false;
	}

	@Override
	public void d() {
		activity.adLoading=false;
	}

}
