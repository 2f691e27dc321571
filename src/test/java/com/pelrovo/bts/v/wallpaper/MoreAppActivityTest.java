/*
 * Opens the more-apps screen from the main screen's button and checks that its list has seven
 * entries, each bound with the matching name from the app_name string array and the matching
 * drawable. Tapping the third entry opens the store page for its package, and the up item finishes
 * the screen.
 */
package com.pelrovo.bts.v.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrovo.bts.v.wallpaper.ui.activity.MainActivity;
import com.pelrovo.bts.v.wallpaper.ui.activity.MoreAppActivity;

import org.junit.Test;

public class MoreAppActivityTest extends AppTest {

    @Test
    public void listsTheSevenAppsAndOpensTheTappedOnesStorePage() {
        MainActivity main = startApp();
        main.findViewById(R.id.btn_more_app).performClick();
        MoreAppActivity screen = next(main, MoreAppActivity.class);

        RecyclerView list = screen.findViewById(R.id.lv_app);
        String[] names = screen.getResources().getStringArray(R.array.app_name);
        int[] icons = {R.drawable.bts, R.drawable.jhope, R.drawable.jimin, R.drawable.jin,
                R.drawable.jungkook, R.drawable.suga, R.drawable.rm};
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        assertEquals(7, adapter.getItemCount());
        View third = null;
        for (int i = 0; i < 7; i++) {
            // Holders are created and bound by hand instead of read from the laid-out list, so all
            // seven are checked even when fewer fit on screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            View entry = holder.itemView;
            // Keeps the third bound entry to tap later; its click listener was attached when it
            // was bound.
            third = i == 2 ? entry : third;
            assertEquals(names[i], ((TextView) entry.findViewById(R.id.tv_name)).getText().toString());
            ImageView icon = entry.findViewById(R.id.iv_icon);
            // Compares resource ids, since two drawables loaded from one resource are not equal
            // objects.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }

        third.performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.sample.three", store.getDataString());

        // android.R.id.home is the action bar's up item.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}
