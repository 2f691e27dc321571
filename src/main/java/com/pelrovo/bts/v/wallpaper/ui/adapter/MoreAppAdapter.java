/*
 * Binds MoreApp entries to item_more_app rows: the icon comes from a drawable resource id, the
 * name and description from plain text. A tap appends the entry's package name to the store_url
 * string and starts an ACTION_VIEW intent on the adapter's context, so tapping the third row opens
 * the store page for the third entry's package.
 */
package com.pelrovo.bts.v.wallpaper.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrovo.bts.v.wallpaper.R;
import com.pelrovo.bts.v.wallpaper.model.MoreApp;

import java.util.ArrayList;

/**
 * One entry per app with its icon, name and description; a tap opens the app's store page.
 */
public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<MoreApp> mApps;

    public MoreAppAdapter(Context context, ArrayList<MoreApp> apps) {
        this.mContext = context;
        this.mApps = apps;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_more_app, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the click listener keeps the entry bound here; when the holder is rebound it
        // gets a new listener for its new entry.
        final MoreApp app = mApps.get(position);
        holder.mIcon.setImageResource(app.getIcon());
        holder.mName.setText(app.getName());
        holder.mDescription.setText(app.getDescription());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in must be an
                // Activity; starting from a non-activity context without that flag throws. If no
                // app handles the address, ActivityNotFoundException reaches the click.
                mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(mContext.getString(R.string.store_url) + app.getPackageName())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mApps.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mName;
        TextView mDescription;

        ViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in item_more_app, or the fields are null and binding throws
            // NullPointerException.
            mIcon = itemView.findViewById(R.id.iv_icon);
            mName = itemView.findViewById(R.id.tv_name);
            mDescription = itemView.findViewById(R.id.tv_description);
        }
    }
}
