/*
 * Robolectric tests for the full-screen pager. They cover opening it from a grid tap, closing
 * asset streams while swiping, back handling, when the interstitial is requested or shown, and the
 * banner's lifecycle. The interstitial and banner answer loads with callbacks posted on the main
 * looper, so tests idle the looper before counting. JUnit builds a new instance per test, so
 * opened and loaded start at zero in each test.
 */
package com.brivetor.hindidrood.activities.imagesViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.brivetor.hindidrood.activities.imagesGrid.ImagesGridActivtiy;
import com.brivetor.hindidrood.activities.imagesGrid.ImagesGridActivtiyTest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import gplx.qaraz.dua.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Intent started;
    private ViewPagerActivity activity;
    private ViewPager pager;
    private int opened;
    private int loaded;

    /** Taps the grid's cell at the position and builds the activity that the tap starts. */
    private ActivityController<ViewPagerActivity> tapGridCell(int position) {
        ImagesGridActivtiy grid = ImagesGridActivtiyTest.launchGrid();
        GridView cells = grid.findViewById(R.id.home_gridview);
        // The position is also passed as the id, and getChildAt indexes the laid-out children, so
        // that cell must be on screen.
        cells.performItemClick(cells.getChildAt(position), position, position);
        // The tap only queues the intent, and the pager is built from it, so its extras are
        // exactly what the grid sent.
        started = shadowOf(grid).getNextStartedActivity();
        ActivityController<ViewPagerActivity> controller =
                Robolectric.buildActivity(ViewPagerActivity.class, started);
        // get returns the instance before create runs, so each caller chooses which lifecycle
        // steps to drive.
        activity = controller.get();
        return controller;
    }

    /** Opens the pager at the position, counting the interstitial's loads and showings. */
    private void openPager(int position) throws Exception {
        tapGridCell(position).setup();
        pager = activity.findViewById(R.id.view_pager);
        // The private field is looked up by name, so renaming it makes these tests fail with
        // NoSuchFieldException.
        Field field = ViewPagerActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        ((InterstitialAd) field.get(activity)).setAdListener(new InterstitialAdListener(activity) {
            @Override
            public void onAdOpened() {
                opened++;
            }

            @Override
            public void onAdLoaded() {
                loaded++;
                super.onAdLoaded();
            }
        });
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappedCellOpensTheFolderAtThatImage() throws Exception {
        openPager(3);
        // The default of -1 makes a missing "position" extra fail instead of matching by chance.
        assertEquals(3, started.getIntExtra("position", -1));
        assertEquals(app.getString(R.string.string_folder), started.getStringExtra("Folder"));
        assertEquals(app.getAssets().list(started.getStringExtra("Folder")).length,
                pager.getAdapter().getCount());
        assertEquals(3, pager.getCurrentItem());
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Every page the pager has built, not only the current one, must hold a drawable.
            assertNotNull(((ImageView) pager.getChildAt(i)).getDrawable());
        }
    }

    @Test
    public void swipingClosesTheImageStreamOfEachNewPage() throws Exception {
        // No position extra is given, because only the folder matters for counting streams.
        activity = Robolectric.buildActivity(ViewPagerActivity.class, new Intent()
                .putExtra("Folder", app.getString(R.string.string_folder))).setup().get();
        pager = activity.findViewById(R.id.view_pager);
        // The asset manager counts its open streams.
        Field openStreams = AssetManager.class.getDeclaredField("mNumRefs");
        // The counter is read by name, so a framework that renames it fails here.
        openStreams.setAccessible(true);
        int before = openStreams.getInt(activity.getAssets());
        // Jumping to page 5 builds new pages that open asset streams. After idling, each of those
        // streams must be closed again.
        pager.setCurrentItem(5);
        idle();
        assertEquals(before, openStreams.getInt(activity.getAssets()));
    }

    @Test
    public void backGoesToTheFirstPageThenLeavesRequestingAnAd() throws Exception {
        openPager(3);
        // The looper is not idled, so the ad requested on leaving never arrives: opened stays 0
        // while adLoading shows the request was made.
        activity.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(0, opened);
        assertTrue(activity.adLoading);
    }

    @Test
    public void backOnTheFirstPageShowsALoadedInterstitial() throws Exception {
        openPager(0);
        // Page 4 requests an interstitial and idling delivers it, so the second back on page 0
        // finds it loaded and shows it exactly once.
        pager.setCurrentItem(4);
        idle();
        activity.onBackPressed();
        assertEquals(0, opened);
        activity.onBackPressed();
        assertEquals(1, opened);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyFourthPageShowsOrRequestsOneInterstitialAtATime() throws Exception {
        openPager(0);
        // adLoading is set as soon as page 4 requests an ad. Returning to 4 before delivery must
        // not request again, so idling yields loaded 1 and clears the flag.
        pager.setCurrentItem(4);
        assertTrue(activity.adLoading);
        pager.setCurrentItem(1);
        pager.setCurrentItem(4);
        idle();
        assertEquals(1, loaded);
        assertEquals(0, opened);
        assertFalse(activity.adLoading);

        pager.setCurrentItem(1);
        // The next visit to page 4 shows the loaded ad at once (opened 1) and requests another,
        // which arrives after idling as loaded 2.
        pager.setCurrentItem(4);
        assertEquals(1, opened);
        idle();
        assertEquals(2, loaded);
    }

    @Test
    public void otherPagesShowAndRequestNoInterstitial() throws Exception {
        openPager(0);
        // These visits skip page 4, and landing on page 0 must not count as a fourth page.
        for (int page : new int[] {1, 2, 3, 5, 0}) {
            pager.setCurrentItem(page);
        }
        idle();
        assertFalse(activity.adLoading);
        assertEquals(0, loaded + opened);
    }

    @Test
    public void bannerLoadsWithThePagerAndFollowsItsLifecycle() {
        // Only create runs before the banner listener is set. Any load posted then or later is
        // delivered after idling, to this listener.
        ActivityController<ViewPagerActivity> controller = tapGridCell(0).create();
        AdView banner = activity.findViewById(R.id.adView);
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded++;
            }
        });
        controller.start().resume().visible();
        idle();
        assertEquals(1, loaded);

        // A refresh of the banner is held while the activity is paused, and dropped once it is
        // destroyed.
        controller.pause();
        banner.loadAd(new AdRequest.Builder().build());
        idle();
        assertEquals(1, loaded);
        // Resuming the activity must resume the banner, which posts the held delivery again and
        // takes loaded to 2.
        controller.resume();
        idle();
        assertEquals(2, loaded);

        controller.pause();
        banner.loadAd(new AdRequest.Builder().build());
        controller.stop().destroy();
        // The banner is resumed directly, so the dropped delivery is due to destroy and not to a
        // pause.
        banner.resume();
        idle();
        assertEquals(2, loaded);
    }
}
