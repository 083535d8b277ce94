/*
 * Opens the full-screen pager when a grid cell is tapped. It passes the tapped index under
 * "position" and the grid's folder name under "Folder", and ViewPagerActivity reads back those
 * exact keys.
 */
package com.brivetor.hindidrood.activities.imagesGrid;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.brivetor.hindidrood.activities.imagesViewPager.ViewPagerActivity;

class GridItemClickListener implements AdapterView.OnItemClickListener {
	final ImagesGridActivtiy activity;

	GridItemClickListener(ImagesGridActivtiy activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id) {
		Intent i = new Intent(activity.getApplicationContext(),ViewPagerActivity.class);

		// passing array index
		i.putExtra("position", pos);

		i.putExtra("Folder",activity.folderName);
		Log.e("id",""+activity.folderName);

		activity.startActivity(i);

	}

}
