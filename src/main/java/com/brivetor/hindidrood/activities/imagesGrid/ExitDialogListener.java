/*
 * Closes the grid screen when the exit dialog's positive button is pressed; the button index
 * passed in is ignored.
 */
package com.brivetor.hindidrood.activities.imagesGrid;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final ImagesGridActivtiy activity;
    ExitDialogListener(ImagesGridActivtiy activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
