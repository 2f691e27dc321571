/*
 * Checks that the splash screen unpacks the five wallpapers from wallpapers.zip into
 * files/wallpapers, deletes the zip, finishes itself and starts MainActivity.
 */
package com.pelrovo.bts.v.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelrovo.bts.v.wallpaper.ui.activity.MainActivity;
import com.pelrovo.bts.v.wallpaper.ui.activity.SplashScreen;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;

public class StartTest extends AppTest {

    @Test
    public void splashUnpacksTheWallpapersThenOpensHome() {
        SplashScreen splash = splash();

        File files = splash.getFilesDir();
        String[] images = new File(files, "wallpapers").list();
        // File.list returns names in no fixed order, so they are sorted before comparing.
        Arrays.sort(images);
        assertArrayEquals(new String[]{"wallpaper_1.png", "wallpaper_2.png", "wallpaper_3.png",
                "wallpaper_4.png", "wallpaper_5.png"}, images);
        assertFalse(new File(files, "wallpapers.zip").exists());
        assertTrue(splash.isFinishing());
        // next fails unless the activity the splash started is MainActivity.
        next(splash, MainActivity.class);
    }
}
