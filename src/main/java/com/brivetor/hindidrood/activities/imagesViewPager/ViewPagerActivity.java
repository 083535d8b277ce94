/*
 * Full-screen swipeable viewer for the PNG images in one asset folder, opened at the page tapped
 * in the grid. setupPager reads the position and folder from the launching intent, builds the page
 * names into imagePaths and installs ImagePagerAdapter, which opens each page's asset when that
 * page is created. Ads run alongside the images: a banner is requested on create and again
 * whenever one closes. An interstitial is shown every fourth page and when leaving from page 0,
 * and adLoading together with the listener classes keeps to one interstitial request at a time.
 */
package com.brivetor.hindidrood.activities.imagesViewPager;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.brivetor.hindidrood.activities.ParentActivity;
import com.brivetor.hindidrood.adapters.MyCustomViewPager;
import com.brivetor.hindidrood.utilities.CustomImageView;

import gplx.qaraz.dua.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ViewPagerActivity extends ParentActivity implements
ViewPager.OnPageChangeListener {
    private MyCustomViewPager viewPager;
    /**
     * Static, so it is shared by every instance of this activity; each setupPager overwrites it,
     * and ImagePagerAdapter reads the count and the names from it.
     */
    private static String[] imagePaths;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    /**
     * True from a load request until InterstitialAdListener reports a loaded or failed ad; it is
     * package-private for that listener.
     */
    boolean adLoading;
    private String folderName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The platform requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);
        // Order matters: setupViews finds viewPager, which setupPager and setupPageListener both
        // use.
        setupViews();
        setupPager();
        setupPageListener();
        loadBannerAd();
    }

    private void setupViews() {
        try {
            String fullPath = Environment.getExternalStorageDirectory()
                    .toString() + File.separator + getString(R.string.app_name);

            viewPager = findViewById(R.id.view_pager);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Names come from the entry index, as on the grid screen, so page N shows N.png; an empty or
     * unreadable folder gives null.
     */
    private String[] listImageNames(String text) {

        try {
            String[] files = getAssets().list(text);
            if (files != null && files.length > 0) {
                String[] mThumbIds = new String[files.length];
                for (int i = 0; i < files.length; i++) {
                    mThumbIds[i] = i + ".png";
                }
                return mThumbIds;
            }
        } catch (IOException e) {
                e.printStackTrace();
        }
        return null;
    }



    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            // The banner is destroyed before super.onDestroy so it stops while the activity is
            // still valid.
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    private void setupPageListener() {
        // The activity itself receives page events, and onPageSelected drives the interstitials.
        viewPager.setOnPageChangeListener(this);


    }

    private void setupPager() {
        try {
            String Folder;
            Intent intent = getIntent();
            // Defaults to the first page when the extra is absent.
            int position =   intent.getIntExtra("position",0);

             Folder =  intent.getStringExtra("Folder");
            this.folderName=Folder;
            // Must be set before setAdapter, because getCount reads imagePaths.length.
            imagePaths=listImageNames(Folder);

            viewPager.setAdapter(new ImagePagerAdapter());
            // The page listener is attached later in setupPageListener, so this initial jump does
            // not reach onPageSelected.
            viewPager.setCurrentItem(position);
            //Add ad loaders
            interstitialAd = new InterstitialAd(this);
            // The interstitial is only created here; the first load starts when showInterstitialAd
            // finds nothing ready.
            interstitialAd.setAdUnitId(getString(R.string.string_interstitial_ad_unit_id));
            interstitialAd.setAdListener(new InterstitialAdListener(this));

          // The URI is the string_path resource, then the folder, a slash and the current page's
          // name; for page 2 it ends in <folder>/2.png.
          Picasso
                    .with(getApplicationContext())
                    .load(Uri.parse(getResources()
                            .getString(R.string.string_path)
                            + Folder + "/"
                            + imagePaths[viewPager.getCurrentItem()]));
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    final void loadInterstitialAd() {
        // avoid loading if we already loading or loaded
        if(adLoading || interstitialAd.isLoaded()) return ;
        // Set before loadAd so that any call made before the listener answers returns early.
        adLoading = true;
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    final void loadBannerAd() {
        try {
            // Load banner ad
            bannerAd = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAd.loadAd(adRequest);
            // Each call attaches a new listener, which replaces the previous one.
            bannerAd.setAdListener(new BannerAdListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {

        // From any page other than the first, Back jumps to page 0 instead of leaving; a second
        // Back then exits.
        if (viewPager.getCurrentItem() != 0)
            viewPager.setCurrentItem(0);
        else {
            // When no ad is ready, this only starts a load, and finish runs immediately
            // afterwards.
            showInterstitialAd();
            finish();
        }
    }

    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        else
        {
            loadInterstitialAd();
        }
    }

    public class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // imagePaths must be non-null when the adapter is first queried.
            return imagePaths.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            final Context context = container.getContext();
            final CustomImageView imageView = new CustomImageView(context);
            InputStream ims = null;
            try {
                // The asset path is folder/name, so page 3 opens <folder>/3.png.
                ims = getAssets().open(folderName+"/"+imagePaths[position]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // load image from the assets
            Drawable d = Drawable.createFromStream(ims, null);
            if (ims != null) {
                try {
                    // The stream is closed once the drawable has been decoded from it.
                    ims.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // set image to ImageView
            imageView.setImageDrawable(d);
            // PagerAdapter expects the page to be added to the container here, before it is
            // returned.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the view returned by instantiateItem for this position.
            container.removeView((View) object);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // show an interstitial ad on every fourth page
        if(position!=0 && position % 4 == 0)
        {
            showInterstitialAd();
        }
}

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause here and resumed after super.onResume below.
        if(bannerAd!=null)
            bannerAd.pause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(bannerAd!=null)
            bannerAd.resume();
    }


}
