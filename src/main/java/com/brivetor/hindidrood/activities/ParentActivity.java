/*
 * Gives subclasses three helpers built on the app's package name. It logs events under the tag
 * "Event", shares a web store link through a chooser, and opens a market store page, which rating
 * reuses for this app's own id.
 */
package com.brivetor.hindidrood.activities;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import gplx.qaraz.dua.R;

/** The app's base activity: event logging, sharing and rating. */
public class ParentActivity extends FragmentActivity {

    protected void logEvent(String event) {
        Log.i("Event", event);
    }

    protected void shareApplication() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the app name, a space, then the web store address ending in this
        // package's id.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    public void rateApplication() {
        openStorePage(getPackageName());
    }

    /** Opens the store page of the app with that id. */
    protected void openStorePage(String appId) {
        // With no installed app that handles market links, startActivity throws
        // ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
    }
}
