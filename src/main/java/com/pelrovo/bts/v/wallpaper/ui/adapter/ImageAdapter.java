/*
 * Feeds a RecyclerView grid from a list of image files: each cell's root view from item_image is
 * used directly as an ImageView, and Glide loads the file at that position into it. A tap reports
 * the holder's current adapter position to the listener given at construction, and the main screen
 * answers by opening the viewer on that image.
 */
package com.pelrovo.bts.v.wallpaper.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelrovo.bts.v.wallpaper.R;

import java.io.File;
import java.util.ArrayList;

/**
 * One grid cell per image file; a tap reports the cell's position.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    /**
     * Only the reference is stored, so the count and bindings follow later changes to the caller's
     * list, which must then notify the adapter.
     */
    private ArrayList<File> mImages;
    private OnItemEventListener mListener;

    public ImageAdapter(ArrayList<File> images, OnItemEventListener listener) {
        this.mImages = images;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Glide.with(holder.mImage).load(mImages.get(position)).into(holder.mImage);
        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured at bind time, so
                // it stays right after items move; a holder no longer in the adapter reports
                // RecyclerView.NO_POSITION (-1).
                mListener.OnItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImage;

        ViewHolder(View itemView) {
            super(itemView);
            // Requires the root of item_image to be an ImageView, or creating a holder throws
            // ClassCastException.
            mImage = (ImageView) itemView;
        }
    }

    public interface OnItemEventListener {
        void OnItemClick(int position);
    }
}
