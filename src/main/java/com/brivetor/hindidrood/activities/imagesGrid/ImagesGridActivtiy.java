/*
 * Home screen that shows a grid of image thumbnails from one asset folder, whose name comes from a
 * string resource. onCreate builds the grid first and attaches the tap listener second, because
 * the listener needs gridView; a tap opens the pager at that index. Back is intercepted to show an
 * exit dialog, and only its Yes button finishes the activity. The public View-taking methods log
 * and forward to share and rate actions, or start the more-apps screen.
 */
package com.brivetor.hindidrood.activities.imagesGrid;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;

import app.common.data.model.GridItem;

import com.brivetor.hindidrood.activities.ParentActivity;
import com.brivetor.hindidrood.activities.moreApps.MoreAppsActivity;
import com.brivetor.hindidrood.adapters.GridImageAdapter;

import gplx.qaraz.dua.R;

import java.io.IOException;
import java.util.ArrayList;

public class ImagesGridActivtiy extends ParentActivity {
	private GridView gridView;
	/**
	 * Package-private so GridItemClickListener can hand it to the pager; it stays empty until
	 * loadGridImages reads the resource.
	 */
	String folderName="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_grid_activity);
		loadGridImages();
		setupItemClickListener();
	}

	private void loadGridImages() {
		try {
			folderName=getResources().getString(R.string.string_folder);
			gridView = findViewById(R.id.home_gridview);
			ArrayList<GridItem> gridArray = new ArrayList<GridItem>();
			String[] mThumbIds = listImageNames(folderName);
			// Null when the folder is empty, missing or cannot be listed; then no adapter is set
			// and the grid stays empty.
			if (mThumbIds != null) {
				for (String string : mThumbIds) {
					GridItem item = new GridItem();
					item.setImageName(string);
					gridArray.add(item);
				}
				// Each GridItem carries only a generated name, so the adapter also needs
				// folderName to locate the asset.
				gridView.setAdapter(new GridImageAdapter(this,
						R.layout.list_item, gridArray,folderName));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

    /**
     * Must run after loadGridImages, which assigns gridView.
     */
    private void setupItemClickListener() {
        //  on selecting grid view image
        //  launch full screen activity
        try {
            gridView.setOnItemClickListener(new GridItemClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Names are built from the entry index, not read from the listing: a folder with three entries
     * gives 0.png, 1.png and 2.png. It returns null for an empty or unreadable folder.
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

	/**
	 * The single View parameter matches the signature the platform needs for a layout onClick
	 * handler.
	 */
	public void shareApp(View v) {
		logEvent(getString(R.string.share));
		shareApplication();
	}

	public void rateApp(View v) {
		logEvent(getString(R.string.rateApp));
		rateApplication();
	}

	/**
	 * super is not called, so Back never finishes directly; leaving goes through the dialog.
	 */
	@Override
	public void onBackPressed() {
		showExitDialog();
	}

	private void showExitDialog() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle(getString(R.string.app_name));

			builder.setIcon(R.mipmap.ic_launcher);
			// message

			builder.setMessage("Do you want to exit?");

			builder.setPositiveButton("Yes", new ExitDialogListener(this));

			// Dismissing the dialog without pressing a button leaves the activity open.
			builder.setNegativeButton("Rate App", new RateAppClickListener(this));
			builder.show();

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	public void moreApps(View view) {
		Intent intent = new Intent(this, MoreAppsActivity.class);
		startActivity(intent);
	}
}
