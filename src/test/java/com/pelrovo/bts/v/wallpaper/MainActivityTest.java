/*
 * Checks the main screen reached through the splash: the version label, one grid cell per unpacked
 * image, a tap opening the viewer with that cell's position, the drawer hiding the ad banner with
 * back closing the drawer before the screen, and the four drawer actions. click taps a view, runs
 * a second of main-looper work so anything the tap posts has run, then returns the next started
 * activity, or null when none was started.
 */
package com.pelrovo.bts.v.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelrovo.bts.v.wallpaper.ui.activity.ImageViewActivity;
import com.pelrovo.bts.v.wallpaper.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class MainActivityTest extends AppTest {
    /**
     * The address the app builds from store_url and its own package name.
     */
    private static final String STORE_PAGE =
            "https://play.google.com/store/apps/details?id=com.pelrovo.bts.v.wallpaper";
    private MainActivity main;

    @Before
    public void start() {
        main = startApp();
    }

    private Intent click(int id) {
        main.findViewById(id).performClick();
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeShowsTheVersionAndOneCellPerImage() {
        assertEquals("Version 1.0", ((TextView) main.findViewById(R.id.tv_version)).getText().toString());
        RecyclerView grid = main.findViewById(R.id.lv_image);
        // Five cells, one for each of the five wallpapers the splash unpacks.
        assertEquals(5, grid.getAdapter().getItemCount());
        // A child count above zero shows cells were laid out, not just counted.
        assertTrue(grid.getChildCount() > 0);
    }

    @Test
    public void tappingTheThirdCellOpensItsImage() {
        RecyclerView grid = main.findViewById(R.id.lv_image);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped cell's index travels to the viewer in the image_position extra.
        assertEquals(2, intent.getIntExtra("image_position", -1));
    }

    @Test
    public void drawerHidesTheBannerAndBackClosesItFirst() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        View banner = main.findViewById(R.id.publisherAdView);
        click(R.id.btn_navigation);
        // Drawing frames lets the drawer's slide finish, so the open state and the banner's
        // visibility are final.
        frames(main);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(View.GONE, banner.getVisibility());

        main.onBackPressed();
        frames(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The first back press only closed the drawer and brought the banner back.
        assertFalse(main.isFinishing());
    }

    @Test
    public void shareOffersATextNamingTheAppAndItsStorePage() {
        Intent chooser = click(R.id.menu_action_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // share_text filled in with the app name and the store address.
        assertEquals("Try Wallpapers: " + STORE_PAGE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStorePage() {
        Intent view = click(R.id.menu_action_rate);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(STORE_PAGE, view.getDataString());
    }

    @Test
    public void privacyPolicyOpensThePolicyAddress() {
        Intent view = click(R.id.menu_action_privacy_policy);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Compared against the resource, so the test holds whatever address the resource gives.
        assertEquals(main.getString(R.string.privacy_policy_url), view.getDataString());
    }

    @Test
    public void disclaimerShowsItsText() {
        click(R.id.menu_action_disclaimer);
        // An AlertDialog shows its message in the view with android.R.id.message.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(main.getString(R.string.disclaimer_text), message.getText().toString());
    }
}
