/*
 * A dialog button listener that asks the grid activity to open this app's store page for rating,
 * whichever button it is attached to.
 */
package com.brivetor.hindidrood.activities.imagesGrid;

import android.content.DialogInterface;

class RateAppClickListener implements DialogInterface.OnClickListener {
    final ImagesGridActivtiy activity;

    RateAppClickListener(ImagesGridActivtiy activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.rateApplication();
    }
}
