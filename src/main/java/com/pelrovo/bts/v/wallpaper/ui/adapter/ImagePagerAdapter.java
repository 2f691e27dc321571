/*
 * Builds ViewPager pages in code: each page is a new center-cropped ImageView that Glide fills
 * from the file at that position. The view is added to the container and also returned as the page
 * key, so isViewFromObject compares by identity and destroyItem removes that same view as the
 * pager drops pages.
 */
package com.pelrovo.bts.v.wallpaper.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * One full-screen page per image file.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private Context mContext;
    private ArrayList<File> mImages;

    public ImagePagerAdapter(Context context, ArrayList<File> images) {
        this.mContext = context;
        this.mImages = images;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(mContext);
        // Fills the whole page and trims the overflowing edges instead of leaving bars.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(mImages.get(position)).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
