/*
 * Runs the drawer's actions from one lazily created singleton that holds the application context.
 * share, rate and privatePolicy each build an intent and pass it to start, which adds
 * FLAG_ACTIVITY_NEW_TASK because the starting context is not an activity. The store address is
 * store_url followed by the app's own package name. disclaimer takes an Activity instead, because
 * a dialog needs an activity window.
 */
package com.pelrovo.bts.v.wallpaper.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.pelrovo.bts.v.wallpaper.R;

/**
 * The drawer's actions: share the app, rate it, open the privacy policy, show the disclaimer.
 */
public class DrawerMenuUtil {
    /**
     * Created on the first getInstance call; after that the context argument is ignored.
     */
    private static DrawerMenuUtil instance;

    private Context mContext;

    private DrawerMenuUtil(Context context) {
        // Holding the application context keeps the singleton from holding on to whichever
        // activity first asked for it.
        this.mContext = context.getApplicationContext();
    }

    public static DrawerMenuUtil getInstance(Context context) {
        if (instance == null) {
            instance = new DrawerMenuUtil(context);
        }
        return instance;
    }

    private String storePage() {
        return mContext.getString(R.string.store_url) + mContext.getPackageName();
    }

    private void start(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // share_text is formatted with the app name and the store page; the main screen test
        // expects "Try Wallpapers: " followed by the store address.
        intent.putExtra(Intent.EXTRA_TEXT,
                mContext.getString(R.string.share_text, mContext.getString(R.string.app_name), storePage()));
        // The chooser makes the system show its picker on every share, even when a default app
        // exists.
        start(Intent.createChooser(intent, mContext.getString(R.string.share)));
    }

    public void rate() {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(storePage())));
    }

    public void privatePolicy() {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(mContext.getString(R.string.privacy_policy_url))));
    }

    public void disclaimer(Activity activity) {
        // The OK button has no listener, so tapping it only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.disclaimer)
                .setMessage(R.string.disclaimer_text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
