/*
 * Starts the app as a launcher would: it reads the launch intent from the package manager, builds
 * the activity that intent names, waits for that activity to start the next screen, and opens
 * MainActivity. It then waits until every laid-out grid cell has a drawable, draws the window into
 * target/start.png and prints the grid's cell count and file names. Native graphics mode makes the
 * drawing produce real pixels.
 */
package com.pelrovo.bts.v.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.pelrovo.bts.v.wallpaper.ui.activity.MainActivity;
import com.pelrovo.bts.v.wallpaper.util.FileUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The app's start, not a test: runs the manifest's launcher activity until MainActivity shows,
 * writes target/start.png of that screen and prints what the grid holds. Run it as the README says.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // Requires the manifest to declare a launcher activity; otherwise launch is null and the
        // next line throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("Launcher: " + launch.getComponent().getClassName());
        // The class is looked up by name, so whatever the manifest names is started; asSubclass
        // throws ClassCastException if it is not an Activity.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = next(splash, MainActivity.class);

        RecyclerView grid = main.findViewById(R.id.lv_image);
        // Glide loads images asynchronously, so the wait ends only once no laid-out cell lacks a
        // drawable; with no children laid out it ends at once.
        waitUntil(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (((ImageView) grid.getChildAt(i)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
        View screen = main.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // A relative path resolved against the working directory; if target does not exist,
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("MainActivity shows; screen written to " + png.getAbsolutePath());
        List<File> images = FileUtil.getInstance(main).getAllImages();
        System.out.println("Grid: " + grid.getAdapter().getItemCount() + " cells, "
                + grid.getChildCount() + " laid out");
        // The names are printed in FileUtil's name-sorted order, the order the other tests use to
        // pick images by cell index.
        for (int i = 0; i < images.size(); i++) {
            System.out.println("  cell " + i + ": " + images.get(i).getName());
        }
    }
}
