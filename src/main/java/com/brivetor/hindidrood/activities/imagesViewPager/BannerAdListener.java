package com.brivetor.hindidrood.activities.imagesViewPager;

class BannerAdListener extends com.google.android.gms.ads.b_2 {
	final ViewPagerActivity activity;

	BannerAdListener(ViewPagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void a(int errorCode) {
	}

	@Override
	public void d() {
	}

	@Override
	public void c() {
	}

	@Override
	public void a() {
		activity.loadBannerAd();//Load next one
	}

	@Override
	public void e() {
	}
}
