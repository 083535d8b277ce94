/*
 * Hosts the apps list fragment in the window's content view and turns each selection into a store
 * page, using the selected app's store link as the id.
 */
package com.brivetor.hindidrood.activities.moreApps;

import android.os.Bundle;

import app.common.data.model.AppsResponse;

import com.brivetor.hindidrood.activities.ParentActivity;

/** Lists the built-in apps; tapping one opens its store page. */
public class MoreAppsActivity extends ParentActivity implements MoreAppsFragment.OnAppSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after a restore the fragment manager re-adds the saved fragment,
        // and adding again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, MoreAppsFragment.newInstance(1))
                    .commit();
        }
    }

    @Override
    public void onAppSelected(AppsResponse.AppInfo app) {
        openStorePage(app.getStoreLink());
    }
}
