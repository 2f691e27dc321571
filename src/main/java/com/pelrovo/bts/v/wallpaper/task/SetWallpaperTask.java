/*
 * Sets a wallpaper from an image file off the main thread. doInBackground decodes the file through
 * MediaStore into a Bitmap, applies it with WallpaperManager to the screens chosen by the
 * WallpaperType, and returns false if any step throws. onPostExecute hands the result to the
 * listener on the main thread. Screen-specific flags are used only on Android N and above.
 */
package com.pelrovo.bts.v.wallpaper.task;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;

import com.pelrovo.bts.v.wallpaper.util.LogUtil;

import java.io.File;

public class SetWallpaperTask extends AsyncTask<Void, Void, Boolean> {
    private final String TAG = getClass().getSimpleName();
    private WallpaperType mType;
    private SetWallpaperListener mListener;

    private File mImage;

    private Context mContext;

    public SetWallpaperTask(WallpaperType type, Context context, File image, SetWallpaperListener listener) {
        this.mType = type;
        this.mContext = context;
        this.mListener = listener;
        this.mImage = image;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        switch (mType) {
            case HOME:
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), Uri.fromFile(mImage));
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(mContext);
                    // On N and above FLAG_SYSTEM limits the change to the home screen; the null
                    // crop uses the whole bitmap, and true allows backup.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                    } else {
                        // Before N the API has no screen flags, so the plain call is used.
                        wallpaperManager.setBitmap(bitmap);
                    }
                } catch (Exception e) {
                    // Any exception, such as a missing file, ends the task with false.
                    LogUtil.e(TAG, "setupBottomSheet " + e.getMessage());
                    return false;
                }
                break;
            case LOCK:
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), Uri.fromFile(mImage));
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(mContext);
                    // Below N this case sets nothing yet still returns true; ImageViewActivity
                    // offers LOCK only from the sheet it shows on N and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "setupBottomSheet " + e.getMessage());
                    return false;
                }
                break;
            case HOME_AND_LOCK:
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), Uri.fromFile(mImage));
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(mContext);
                    // On N and above the plain call applies to both screens, and the FLAG_LOCK
                    // call sets the lock screen again with the same bitmap; below N only the plain
                    // call runs.
                    wallpaperManager.setBitmap(bitmap);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "setupBottomSheet " + e.getMessage());
                    return false;
                }
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        mListener.OnSetWallpaperSuccess(success);
    }

    public enum WallpaperType {
        HOME, LOCK, HOME_AND_LOCK;
    }

    /**
     * Called on the main thread after the task finishes. success is false when decoding the image
     * or setting the wallpaper failed.
     */
    public interface SetWallpaperListener  {
        void OnSetWallpaperSuccess(boolean success);
    }
}
