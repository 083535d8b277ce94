/*
 * Forwards a tap on a row to the adapter's selection callback. holder.app is read at click time,
 * so a recycled holder reports the entry most recently bound to it.
 */
package com.brivetor.hindidrood.activities.moreApps;

import android.view.View;

class AppClickListener implements View.OnClickListener {
    final AppsAdapter adapter;
    final AppsAdapter.AppViewHolder holder;

    AppClickListener(AppsAdapter adapter, AppsAdapter.AppViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener is fixed when the adapter is built and may be null; in that case
        // the tap is ignored.
        if (null != adapter.listener) {
            // Notify the active listener with the selected item
            adapter.listener.onAppSelected(holder.app);
        }
    }
}
