/*
 * Opens the full-screen viewer by tapping the second grid cell, then checks its actions: saving
 * the current page's image to public Pictures/Wallpapers, saving nothing once storage permission
 * is denied, setting the image on the home or lock screen or both, and back closing the wallpaper
 * sheet before the screen. Every test starts the app afresh, and setup reads FileUtil's
 * name-sorted list so expected files line up with the pages by index.
 */
package com.pelrovo.bts.v.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelrovo.bts.v.wallpaper.ui.activity.ImageViewActivity;
import com.pelrovo.bts.v.wallpaper.ui.activity.MainActivity;
import com.pelrovo.bts.v.wallpaper.util.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

public class ImageViewActivityTest extends AppTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private ImageViewActivity screen;
    private List<File> images;
    private File saved;

    @Before
    public void openTheSecondImage() {
        MainActivity main = startApp();
        RecyclerView grid = main.findViewById(R.id.lv_image);
        // Position 1 opens the viewer on the second image; the save test confirms the pager starts
        // there.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        screen = next(main, ImageViewActivity.class);
        images = FileUtil.getInstance(screen).getAllImages();
        // The folder FileUtil.saveImageToExternal creates from the app_name string.
        saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Wallpapers");
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
    }

    private void waitForToast(int text) {
        // Saving and setting wallpapers run off the main thread, so the test polls until that
        // action's success toast is the latest one.
        waitUntil(() -> screen.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void saveCopiesTheImageOfTheCurrentPage() throws Exception {
        ViewPager pager = screen.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        // The page is changed after opening, so the save must use the page on screen and not the
        // position the viewer was opened with; frames lets the slide settle.
        pager.setCurrentItem(2);
        frames(screen);
        // Granted before the tap, so the download goes ahead without asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);

        tap(R.id.btn_download);
        waitForToast(R.string.save_success);
        File copy = new File(saved, images.get(2).getName());
        assertArrayEquals(Files.readAllBytes(images.get(2).toPath()), Files.readAllBytes(copy.toPath()));
        // Takes the first broadcast, so the media-scan intent must be the first broadcast this
        // test sends.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals("file://" + copy.getAbsolutePath(), scan.getDataString());
    }

    @Test
    public void deniedStoragePermissionSavesNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        tap(R.id.btn_download);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // The tap asks for exactly the storage permission; Robolectric does not answer the
        // request, so the test passes back the denial itself.
        assertArrayEquals(new String[]{STORAGE}, request.requestedPermissions);

        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        frames(screen);
        // The folder never being created shows that nothing was written.
        assertFalse(saved.exists());
    }

    @Test
    public void setPutsTheImageOnTheChosenScreensOnly() throws Exception {
        WallpaperManager wallpapers = WallpaperManager.getInstance(screen);
        Bitmap blank = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // Robolectric's decoded bitmaps carry the path they came from.
        String image = images.get(1).getPath();
        int home = WallpaperManager.FLAG_SYSTEM;
        int lock = WallpaperManager.FLAG_LOCK;
        int[][] options = {{R.id.wallpaper_home_screen, home},
                {R.id.wallpaper_lock_screen, lock},
                {R.id.wallpaper_lock_and_home_screen, home | lock}};
        for (int[] option : options) {
            ShadowToast.reset();
            // Resets both screens to a blank 1x1 bitmap before each option, so an earlier option's
            // result cannot satisfy a later check.
            wallpapers.setBitmap(blank, null, true, home | lock);
            tap(R.id.btn_set_wallpaper);
            // The set button first opens the bottom sheet whose entries are the three options.
            assertEquals(View.VISIBLE, screen.findViewById(R.id.wallpaper_bottom_sheet).getVisibility());
            tap(option[0]);
            waitForToast(R.string.set_wallpaper_success);
            for (int which : new int[]{home, lock}) {
                String set = shadowOf(shadowOf(wallpapers).getBitmap(which)).getDescription();
                // For the lock-only option, FLAG_LOCK & FLAG_SYSTEM is 0, so the home wallpaper
                // must not hold the path, while FLAG_LOCK & FLAG_LOCK is nonzero, so the lock
                // wallpaper must.
                assertEquals((option[1] & which) != 0, set.contains(image));
            }
        }
    }

    @Test
    public void backClosesTheSheetFirstAndTheBackButtonTheScreen() {
        View sheet = screen.findViewById(R.id.wallpaper_bottom_sheet);
        tap(R.id.btn_set_wallpaper);
        // With the sheet open, back only hides the sheet and the screen stays.
        screen.onBackPressed();
        assertEquals(View.GONE, sheet.getVisibility());
        assertFalse(screen.isFinishing());

        tap(R.id.btn_back);
        // The on-screen back button finishes the viewer outright.
        assertTrue(screen.isFinishing());
    }
}
