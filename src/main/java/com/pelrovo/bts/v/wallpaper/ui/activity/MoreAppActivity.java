/*
 * Lists other apps in a vertical RecyclerView by building one MoreApp per index from a fixed icon
 * array and three string-array resources, then passing the list to MoreAppAdapter. On open it also
 * shows a banner and requests an interstitial whose close callback does nothing. The toolbar's up
 * arrow finishes the activity.
 */
package com.pelrovo.bts.v.wallpaper.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.pelrovo.bts.v.wallpaper.R;
import com.pelrovo.bts.v.wallpaper.ads.AdsManager;
import com.pelrovo.bts.v.wallpaper.ads.InterstitialAdListener;
import com.pelrovo.bts.v.wallpaper.model.MoreApp;
import com.pelrovo.bts.v.wallpaper.ui.adapter.MoreAppAdapter;

import java.util.ArrayList;

public class MoreAppActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.lv_app)
    RecyclerView mLvApp;

    private ArrayList<MoreApp> mListApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_more_app);
        ButterKnife.bind(this);

        // Filled once in onCreate and handed to the adapter; nothing else adds to it.
        mListApp = new ArrayList<>();

        AdsManager.getInstance(this).showBannerAd(findViewById(R.id.publisherAdView),
                new AdListener());

        AdsManager.getInstance(getApplicationContext()).showInterstitialAd(AdsManager.intersAds,
                new InterstitialAdListener() {
                    @Override
                    public void onAdClosed() {

                    }
                });

        // setSupportActionBar must come first, since getSupportActionBar returns null when no
        // action bar is set. The empty title hides the default label.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mLvApp.setLayoutManager(linearLayoutManager);

        //Init data
        int[] icons = {
                R.drawable.bts,
                R.drawable.jhope,
                R.drawable.jimin,
                R.drawable.jin,
                R.drawable.jungkook,
                R.drawable.suga,
                R.drawable.rm
        };

        String[] names = getResources().getStringArray(R.array.app_name);
        String[] descriptions = getResources().getStringArray(R.array.app_description);
        String[] packages = getResources().getStringArray(R.array.app_package);

        // The loop count comes from icons (7 entries). Each string array needs at least 7 items or
        // names[i] throws ArrayIndexOutOfBoundsException; extra items are ignored. Icon i is
        // paired with name, description and package i.
        for (int i = 0; i < icons.length; i++) {
            MoreApp moreApp = new MoreApp()
                    .setIcon(icons[i])
                    .setName(names[i])
                    .setDescription(descriptions[i])
                    .setPackageName(packages[i]);
            mListApp.add(moreApp);
        }

        //Init adapter
        MoreAppAdapter moreAppAdapter = new MoreAppAdapter(this, mListApp);
        mLvApp.setAdapter(moreAppAdapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // android.R.id.home is the up arrow enabled above. finish returns to the screen below
            // instead of starting a new one.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
