/*
 * Full-screen viewer that pages through every image from FileUtil.getAllImages, starting at the
 * intent's "image_position" extra, and lets the user save the current image or set it as
 * wallpaper. mImage holds the image both actions use, and it follows the pager only through the
 * interstitial callback on page changes. Saving needs write-storage permission through
 * EasyPermissions and runs on a background task. Setting uses SetWallpaperTask, directly for the
 * home screen below N and through a three-target sheet on N and above. Interstitials are requested
 * on open, on page changes and after each save or set, with AdsManager deciding whether one shows.
 */
package com.pelrovo.bts.v.wallpaper.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.pelrovo.bts.v.wallpaper.R;
import com.pelrovo.bts.v.wallpaper.ads.AdsManager;
import com.pelrovo.bts.v.wallpaper.ads.InterstitialAdListener;
import com.pelrovo.bts.v.wallpaper.task.SetWallpaperTask;
import com.pelrovo.bts.v.wallpaper.ui.adapter.ImagePagerAdapter;
import com.pelrovo.bts.v.wallpaper.util.FileUtil;
import com.pelrovo.bts.v.wallpaper.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ImageViewActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code passed to EasyPermissions; it is the only permission request made here.
     */
    private final int WRITE_EXTERNAL_STORAGE_PERM = 123;
    private final String TAG = getClass().getSimpleName();
    private ImageView mBtnBack, mBtnDownload, mBtnSetWallpaper;
    private ViewPager mPager;

    private Context mContext;

    private LinearLayout mWallpaperBottomSheet, mLockScreen, mHomeScreen, mHomeAndLock,
            mFeaturebar;

    /**
     * The image that save and set-wallpaper act on; set from the start position and updated on
     * page changes once the interstitial callback runs.
     */
    private File mImage;
    private ArrayList<File> mImages;
    /**
     * Created once in onCreate and reused for every loading spinner.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_view);
        mContext = this;
        // With getInstance(this), the first creation keeps this activity as the manager's context;
        // the calls below that pass the application context reuse that instance.
        AdsManager.getInstance(this)
                .showBannerAd(findViewById(R.id.publisherAdView), new AdListener());
        // Nothing needs to run after this ad, so the callback is empty.
        AdsManager.getInstance(getApplicationContext())
                .showInterstitialAd(AdsManager.intersAds, new InterstitialAdListener() {
                    @Override
                    public void onAdClosed() {

                    }
                });
        mPager = findViewById(R.id.pager);
        mBtnBack = findViewById(R.id.btn_back);
        mBtnDownload = findViewById(R.id.btn_download);
        mBtnSetWallpaper = findViewById(R.id.btn_set_wallpaper);

        mWallpaperBottomSheet = findViewById(R.id.wallpaper_bottom_sheet);
        mHomeScreen = findViewById(R.id.wallpaper_home_screen);
        mLockScreen = findViewById(R.id.wallpaper_lock_screen);
        mHomeAndLock = findViewById(R.id.wallpaper_lock_and_home_screen);
        mFeaturebar = findViewById(R.id.feature_bar);

        mProgressDialog = new ProgressDialog(this);

        // Wires the sheet's three targets; must run after the views above are found.
        setupBottomSheet();

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBtnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requirePermissionsToSaveImage();
            }
        });

        mBtnSetWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below N the lock screen cannot be set on its own, so the home screen is set at
                // once; on N and above the sheet lets the user pick.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    setWallpaper(SetWallpaperTask.WallpaperType.HOME);
                } else {
                    mWallpaperBottomSheet.setVisibility(View.VISIBLE);
                }
            }
        });

        AdsManager.getInstance(this)
                .showBannerAd(findViewById(R.id.publisherAdView), new AdListener());

        // Defaults to 0. The position must index the list returned below, or get throws
        // IndexOutOfBoundsException, which also happens when the list is empty.
        int position = getIntent().getIntExtra("image_position", 0);
        mImages = FileUtil.getInstance(mContext)
                .getAllImages();
        mImage = mImages.get(position);
        mPager.setAdapter(new ImagePagerAdapter(this, mImages));
        mPager.setCurrentItem(position);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // position is captured per selection. When the interstitial is skipped, mImage
                // updates at once; when it shows, mImage updates only after it closes. Until then,
                // save and set still act on the previous image.
                AdsManager.getInstance(getApplicationContext())
                        .showInterstitialAd(AdsManager.intersAds, new InterstitialAdListener() {
                            @Override
                            public void onAdClosed() {
                                mImage = mImages.get(position);
                            }
                        });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each target hides the sheet before starting the task, so the sheet is not left open over the
     * progress dialog.
     */
    private void setupBottomSheet() {
        mHomeScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWallpaperBottomSheet.setVisibility(View.GONE);
                setWallpaper(SetWallpaperTask.WallpaperType.HOME);
            }
        });
        mLockScreen.setOnClickListener(new View.OnClickListener() {
            // LOCK and HOME_AND_LOCK need N; the sheet is made visible only in the N-and-above
            // branch of the set button.
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onClick(View v) {
                mWallpaperBottomSheet.setVisibility(View.GONE);
                setWallpaper(SetWallpaperTask.WallpaperType.LOCK);
            }
        });
        mHomeAndLock.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onClick(View v) {
                mWallpaperBottomSheet.setVisibility(View.GONE);
                setWallpaper(SetWallpaperTask.WallpaperType.HOME_AND_LOCK);
            }
        });
    }

    /**
     * Passes mImage as it is now, so a later page change does not affect a running task. The
     * feature bar stays hidden and the spinner stays up until the listener runs on the main
     * thread, which restores both and then tries an interstitial.
     */
    private void setWallpaper(SetWallpaperTask.WallpaperType type) {
        mFeaturebar.setVisibility(View.GONE);
        showLoading(getString(R.string.waiting));
        new SetWallpaperTask(type, mContext, mImage, new SetWallpaperTask.SetWallpaperListener() {
            @Override
            public void OnSetWallpaperSuccess(boolean success) {
                mBtnSetWallpaper.setClickable(true);
                mBtnDownload.setClickable(true);
                Toast toast = Toast.makeText(mContext, getResources().getString(success ? R.string.set_wallpaper_success : R.string.set_wallpaper_failed), Toast.LENGTH_LONG);
                toast.show();
                mFeaturebar.setVisibility(View.VISIBLE);
                hideLoading();
                AdsManager.getInstance(getApplicationContext())
                        .showInterstitialAd(AdsManager.intersAds, new InterstitialAdListener() {
                            @Override
                            public void onAdClosed() {

                            }
                        });
            }
        }).execute();
    }

    /**
     * With the permission already held, the image is saved at once. Otherwise EasyPermissions
     * asks, showing the rationale string if needed, and a grant reaches saveImage through
     * onPermissionsGranted.
     */
    private void requirePermissionsToSaveImage() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            LogUtil.i(TAG, "has permission");
            saveImage();
        } else {
            LogUtil.i(TAG, "request permisison");
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_storage),
                    WRITE_EXTERNAL_STORAGE_PERM, perms);
        }
    }

    /**
     * The Handler is built on the main thread, so after 500 ms the AsyncTask is created and
     * started there, as AsyncTask requires. The copy and the media-scan broadcast run in
     * doInBackground; onPostExecute hides the spinner, shows the result and restores the bar.
     */
    private void saveImage() {
        mFeaturebar.setVisibility(View.GONE);
        showLoading(getString(R.string.saving));
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new AsyncTask<Void, Void, Boolean>() {
                    @Override
                    protected Boolean doInBackground(Void... voids) {
                        try {
                            String imagePath = FileUtil.getInstance(mContext).saveImageToExternal(mImage);
                            // The broadcast asks the media scanner to index the file at the path
                            // FileUtil returns, so it shows up in gallery apps.
                            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imagePath)));
                        } catch (Exception e) {
                            // A failure is logged, and onPostExecute shows the failure toast.
                            LogUtil.e(TAG, e.getMessage());
                            return false;
                        }
                        return true;
                    }

                    @Override
                    protected void onPostExecute(Boolean saved) {
                        super.onPostExecute(saved);
                        hideLoading();
                        Toast toast = Toast.makeText(mContext, getResources().getString(saved ? R.string.save_success : R.string.save_failed), Toast.LENGTH_LONG);
                        toast.show();
                        mFeaturebar.setVisibility(View.VISIBLE);
                        AdsManager.getInstance(getApplicationContext())
                                .showInterstitialAd(AdsManager.intersAds, new InterstitialAdListener() {
                                    @Override
                                    public void onAdClosed() {

                                    }
                                });
                    }
                }.execute();
            }
        }, 500);
    }

    // loading
    protected void showLoading(@NonNull String msg) {
        if (mProgressDialog != null) {
            LogUtil.i(TAG, "showLoading");
            mProgressDialog.setMessage(msg);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so back cannot dismiss the spinner; only hideLoading does, from each
            // task's onPostExecute.
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
    }

    protected void hideLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions matches the result and calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // requestCode is not checked because WRITE_EXTERNAL_STORAGE_PERM is the only request this
        // activity makes.
        LogUtil.i(TAG, "permision granted");
        saveImage();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial is only logged; the download button stays active, and the next tap calls
        // requestPermissions again.
        LogUtil.i(TAG, "permision denied");
    }

    @Override
    public void onBackPressed() {
        // Back first closes the wallpaper sheet if it is open, and only otherwise leaves the
        // activity.
        if (mWallpaperBottomSheet.getVisibility() == View.VISIBLE) mWallpaperBottomSheet.setVisibility(View.GONE);
        else super.onBackPressed();
    }
}
