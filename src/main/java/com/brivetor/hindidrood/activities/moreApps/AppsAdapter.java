/*
 * Binds a list of app entries into rows and forwards taps to a selection callback. The column
 * count chooses between a list row layout and a grid cell layout. Each bind stores the entry on
 * its holder, fills the title and message, loads the icon from the assets folder through Glide,
 * and attaches a fresh click listener.
 */
package com.brivetor.hindidrood.activities.moreApps;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.common.data.model.AppsResponse;

import gplx.qaraz.dua.R;

import java.util.List;

/**
 * Adapter that shows the apps and reports clicks to a
 * {@link MoreAppsFragment.OnAppSelectedListener}.
 * <p/>
 *
 */
public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.AppViewHolder> {

    private final List<AppsResponse.AppInfo> items;
     /**
      * Package-private so AppClickListener can reach it; it may be null, which that listener
      * checks.
      */
     final MoreAppsFragment.OnAppSelectedListener listener;
    private int columnCount=1;
    public AppsAdapter(List<AppsResponse.AppInfo> items, MoreAppsFragment.OnAppSelectedListener listener,int columnCount) {
        this.items = items;
        this.listener = listener;
        this.columnCount=columnCount;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view;
        // Only a count of exactly 1 uses the list row; any other value, including 0 or a negative
        // count, uses the grid cell.
        if(columnCount==1) {
             view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_more_apps, parent, false);
        }else
        {
             view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.grid_item_more_apps, parent, false);
        }
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AppViewHolder holder, int position) {
        // Stored on the holder so the click listener reports this entry, even after the holder is
        // rebound to another position.
        holder.app = items.get(position);
        holder.nameView.setText(items.get(position).getTitle());
        holder.messageView.setText(items.get(position).getMessage());
        Glide.with(holder.itemView.getContext()).load(Uri.parse("file:///android_asset/" + items.get(position).getImageLink())).into(holder.imageView);
        // A new listener is attached on every bind and replaces the one from the holder's previous
        // position.
        holder.itemView.setOnClickListener(new AppClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;
        private final TextView nameView;
        private final TextView messageView;
        private final ImageView imageView;
        /**
         * Set in onBindViewHolder and read by AppClickListener when a row is tapped.
         */
        AppsResponse.AppInfo app;

        private AppViewHolder(View view) {
            super(view);
            itemView = view;
            nameView = view.findViewById(R.id.app_name);
            messageView = view.findViewById(R.id.app_message);
            imageView =view.findViewById(R.id.category_image);
        }
    }
}
