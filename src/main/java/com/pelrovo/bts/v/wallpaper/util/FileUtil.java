package com.pelrovo.bts.v.wallpaper.util;

import android.content.Context;
import android.os.Environment;

import com.pelrovo.bts.v.wallpaper.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The wallpapers unpacked into internal storage, and saving one of them to public storage.
 */
public class FileUtil {
    private static FileUtil instance;

    private Context mContext;

    private FileUtil(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public static FileUtil getInstance(Context context) {
        if (instance == null) {
            instance = new FileUtil(context);
        }
        return instance;
    }

    /**
     * The files in the folder that wallpapers.zip unpacks to, sorted by name so that every screen
     * indexes the same list.
     */
    public ArrayList<File> getAllImages() {
        File[] files = new File(mContext.getFilesDir(), "wallpapers").listFiles();
        ArrayList<File> images = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            images.addAll(Arrays.asList(files));
        }
        return images;
    }

    /**
     * Copies the image into the app's folder under the public pictures folder and returns the
     * copy's path.
     */
    public String saveImageToExternal(File image) throws IOException {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                mContext.getString(R.string.app_name));
        folder.mkdirs();
        File dest = new File(folder, image.getName());
        try (InputStream in = new FileInputStream(image); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return dest.getAbsolutePath();
    }
}
