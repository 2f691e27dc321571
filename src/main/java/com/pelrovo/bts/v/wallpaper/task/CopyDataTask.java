/*
 * Unpacks the bundled wallpapers.zip asset into the app's files directory on a background thread.
 * It copies the asset to a file there, passes that file to Zip4jUtil.extract with the files
 * directory as target, deletes the zip, and then notifies the listener on the main thread.
 */
package com.pelrovo.bts.v.wallpaper.task;

import android.content.Context;
import android.os.AsyncTask;

import com.pelrovo.bts.v.wallpaper.util.Zip4jUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CopyDataTask extends AsyncTask<Void, Void, Void> {
    final String TAG = getClass().getSimpleName();
    private CopyDataListener mListener;
    private Context mContext;

    public CopyDataTask(Context context, CopyDataListener listener) {
        this.mListener = listener;
        this.mContext = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            InputStream in = mContext.getAssets().open("wallpapers.zip");
            File dest = new File(mContext.getFilesDir(), "wallpapers.zip");
            if (dest.exists()) {
                dest.delete();
            }
            copyFile(in, new FileOutputStream(dest));
            Zip4jUtil.extract(dest.getAbsolutePath(), mContext.getFilesDir().getAbsolutePath());
            // Removed after extracting so only the unpacked files remain.
            if (dest.exists()) dest.delete();
        } catch (IOException e) {
            // A failure at any step is only printed, and the listener below is still called, so
            // OnCopyDataSuccessful does not mean the files are present.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        mListener.OnCopyDataSuccessful();
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, then closes both streams, also when the
     * copy fails.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * OnCopyDataSuccessful runs on the main thread.
     */
    public interface CopyDataListener {
        void OnCopyDataSuccessful();
    }
}
