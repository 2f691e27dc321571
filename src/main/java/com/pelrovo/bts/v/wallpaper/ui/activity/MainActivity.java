/*
 * Home screen showing a two-column staggered grid of image files from FileUtil, plus a drawer
 * menu, a banner ad and an app version label. Opening the drawer, opening the more-apps screen and
 * opening an image each go through AdsManager's interstitial. Each of those actions runs only
 * inside the listener's onAdClosed. Drawer menu items call DrawerMenuUtil directly with no ad.
 * ButterKnife.bind has to run after setContentView and before the bound fields are used in
 * onCreate.
 */
package com.pelrovo.bts.v.wallpaper.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.pelrovo.bts.v.wallpaper.R;
import com.pelrovo.bts.v.wallpaper.ads.AdsManager;
import com.pelrovo.bts.v.wallpaper.ads.InterstitialAdListener;
import com.pelrovo.bts.v.wallpaper.ui.adapter.ImageAdapter;
import com.pelrovo.bts.v.wallpaper.util.DrawerMenuUtil;
import com.pelrovo.bts.v.wallpaper.util.FileUtil;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Assigned to this in onCreate and used as the Intent context inside the ad and grid-item
     * callbacks.
     */
    private Context mContext;

    /**
     * Package-private so the binder in this package can assign the field directly; the field is
     * null until bind runs.
     */
    @BindView(R.id.bg)
    ImageView mBackground;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;

    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @BindView(R.id.lv_image)
    RecyclerView mListView;

    @OnClick(R.id.btn_navigation)
    public void openDrawerMenu() {
        AdsManager.getInstance(getApplicationContext()).showInterstitialAd(AdsManager.intersAds,
                new InterstitialAdListener() {
                    @Override
                    public void onAdClosed() {
                        mDrawer.openDrawer(Gravity.LEFT);
                    }
                });
    }

    @OnClick(R.id.btn_more_app)
    public void moreApp() {
        AdsManager.getInstance(getApplicationContext()).showInterstitialAd(AdsManager.intersAds,
                new InterstitialAdListener() {
                    @Override
                    public void onAdClosed() {
                        // mContext points to this activity, so the new screen is started on top of
                        // it.
                        Intent intent = new Intent(mContext, MoreAppActivity.class);
                        startActivity(intent);
                    }
                });
    }

    @OnClick(R.id.menu_action_share)
    public void share() {
        DrawerMenuUtil.getInstance(this).share();
    }

    @OnClick(R.id.menu_action_rate)
    public void rate() {
        DrawerMenuUtil.getInstance(this).rate();
    }

    @OnClick(R.id.menu_action_privacy_policy)
    public void privatePolicy() {
        DrawerMenuUtil.getInstance(this).privatePolicy();
    }

    @OnClick(R.id.menu_action_disclaimer)
    public void disclaimer() {
        // Unlike the other menu actions, disclaimer also receives the activity as an argument.
        DrawerMenuUtil.getInstance(this).disclaimer(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView so the layout is created already full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, because the binder finds views in the content hierarchy that
        // this call just inflated.
        ButterKnife.bind(this);
        mContext = this;

        //Load that ads
        AdsManager.getInstance(this).showBannerAd(findViewById(R.id.publisherAdView),
                new AdListener());

        // The listener's onAdClosed is empty, so closing this interstitial leads nowhere.
        AdsManager.getInstance(getApplicationContext()).showInterstitialAd(AdsManager.intersAds,
                new InterstitialAdListener() {
                    @Override
                    public void onAdClosed() {

                    }
                });

        //Get app version name and show
        String versionName = "";
        try {
            // Flag 0 requests no extra package details; only versionName is read.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            mTvVersion.setText(getString(R.string.version) + " " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the label keeps whatever text the layout gives it.
            e.printStackTrace();
        }

        // The banner is hidden once the drawer is fully open and shown again once it is fully
        // closed; slide and state changes are ignored.
        mDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // The ad view is looked up on each callback rather than kept in a field.
                PublisherAdView publisherAdView = findViewById(R.id.publisherAdView);
                publisherAdView.setVisibility(View.GONE);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                PublisherAdView publisherAdView = findViewById(R.id.publisherAdView);
                publisherAdView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Two columns laid out top to bottom, with item heights allowed to differ.
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mListView.setLayoutManager(staggeredGridLayoutManager);
        // A null animator turns off item add, remove and change animations.
        mListView.setItemAnimator(null);

        //Init adapter
        ArrayList<File> files = FileUtil.getInstance(mContext).getAllImages();

        ImageAdapter imageAdapter = new ImageAdapter(files, new ImageAdapter.OnItemEventListener() {
            @Override
            public void OnItemClick(final int position) {
                AdsManager.getInstance(getApplicationContext()).showInterstitialAd(AdsManager.intersAds,
                        new InterstitialAdListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(mContext, ImageViewActivity.class);
                                intent.putExtra("image_position", position);
                                startActivity(intent);
                            }
                        });

            }
        });

        mListView.setAdapter(imageAdapter);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when the drawer is shut.
        if (mDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
