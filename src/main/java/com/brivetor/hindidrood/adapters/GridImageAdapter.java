/*
 * Adapts a list of grid items to image cells. Each cell view is reused or inflated from the given
 * layout. Glide then loads into it an image whose address is the string_path resource, the folder
 * name, a slash and the item's image name.
 */
package com.brivetor.hindidrood.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import app.common.data.model.GridItem;

import com.bumptech.glide.Glide;

import gplx.qaraz.dua.R;

import java.util.ArrayList;

/** The image grid's cells: each shows the asset image folderName/imageName. */
public class GridImageAdapter extends ArrayAdapter<GridItem> {
    private final int layoutResourceId;
    private final String folderName;

    public GridImageAdapter(Context context, int layoutResourceId, ArrayList<GridItem> data,
                            String folderName) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.folderName = folderName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout's root must be an ImageView, because the inflated or recycled view is cast
        // directly.
        ImageView imageView = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false));
        // Glide loads asynchronously and keeps one request per target view, so a recycled cell
        // drops its earlier image request. For folder "x" and image "a.jpg", the address is
        // string_path followed by "x/a.jpg".
        Glide.with(getContext()).load(Uri.parse(getContext().getString(R.string.string_path)
                + folderName + "/" + getItem(position).getImageName())).into(imageView);
        return imageView;
    }
}
