/*
 * Robolectric tests that start the grid activity through the manifest's launch intent and check
 * its grid, its share and rate buttons, and its back dialog. The @Before method gives each test a
 * fresh activity. launchGrid is public and static so other test classes reuse the same launch
 * path. Started activities are read from the shadow's queue and log lines from ShadowLog, so no
 * other app runs.
 */
package com.brivetor.hindidrood.activities.imagesGrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import gplx.qaraz.dua.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ImagesGridActivtiyTest {
    /**
     * Both the web link and the market link are built from getPackageName, so this one suffix
     * checks both while the application id is gplx.qaraz.dua.
     */
    private static final String STORE_ID = "details?id=gplx.qaraz.dua";
    private final Application app = RuntimeEnvironment.getApplication();
    private ImagesGridActivtiy activity;

    /** Starts the activity that the manifest names as the launcher, as a launcher would. */
    public static ImagesGridActivtiy launchGrid() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early, before building anything, if the manifest's launcher entry names a
        // different activity.
        assertEquals(ImagesGridActivtiy.class.getName(), launch.getComponent().getClassName());
        // setup runs create, start, post-create, resume and visible, so the views are laid out
        // before the tests look them up.
        return Robolectric.buildActivity(ImagesGridActivtiy.class, launch).setup().get();
    }

    @Before
    public void launch() {
        activity = launchGrid();
    }

    @Test
    public void showsOneCellPerFileOfTheAssetFolder() throws Exception {
        GridView grid = activity.findViewById(R.id.home_gridview);
        // The expected count is read from the same asset folder the activity lists, so adding
        // files needs no test change. The check above keeps an empty folder from passing as 0
        // equals 0.
        int files = app.getAssets().list(app.getString(R.string.string_folder)).length;
        assertTrue(files > 0);
        assertEquals(files, grid.getAdapter().getCount());
    }

    @Test
    public void shareButtonLogsAndSharesTheStoreLink() {
        activity.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/" + STORE_ID));
        // The first line logged under the tag must be "Share", so nothing may log an event before
        // the click.
        assertEquals("Share", ShadowLog.getLogsForTag("Event").get(0).msg);
    }

    @Test
    public void rateButtonLogsAndOpensTheStorePage() {
        activity.findViewById(R.id.rate_button).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://" + STORE_ID, view.getDataString());
        assertEquals("Rate", ShadowLog.getLogsForTag("Event").get(0).msg);
    }

    @Test
    public void backAsksBeforeExitingAndOffersRating() {
        AlertDialog dialog = pressBack();
        assertEquals(app.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // AlertDialog button clicks are dispatched through a message on the main looper, so idling
        // runs the handler before the intent is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://" + STORE_ID, shadowOf(activity).getNextStartedActivity().getDataString());
        // Choosing to rate must leave the activity open.
        assertFalse(activity.isFinishing());

        // A second back press shows a new dialog, and its positive button must finish the
        // activity.
        pressBack().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private AlertDialog pressBack() {
        // getLatestAlertDialog returns the last dialog created, so the isShowing check rejects a
        // dialog that was already dismissed.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
