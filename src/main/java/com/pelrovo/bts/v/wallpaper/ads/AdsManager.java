/*
 * Holds one shared interstitial ad and loads banner ads. showInterstitialAd calls the listener at
 * once and skips the ad in three cases: the model is switched off, less than getLimitTime has
 * passed since the last attempt, or the attempt falls on the second of two loaded attempts.
 * Otherwise it shows the ad, and the listener runs when the ad closes. Closing the ad or a first
 * failed load starts a new load.
 */
package com.pelrovo.bts.v.wallpaper.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.pelrovo.bts.v.wallpaper.R;
import com.pelrovo.bts.v.wallpaper.util.LogUtil;

public class AdsManager {
    private static AdsManager instance;

    public final String TAG = getClass().getSimpleName();
    private Context mContext;

    private boolean mIsShowBanner = true;
    /**
     * Flips on each check that finds a loaded ad, so only every other such check lets the ad show.
     */
    private boolean mCount = false;

    public static InterstitialModel intersAds;

    private InterstitialAdListener adCloseListener;

    private AdsManager(Context context) {
        this.mContext = context;
        PublisherInterstitialAd interstitialAd = new PublisherInterstitialAd(context);
        interstitialAd.setAdUnitId(mContext.getString(R.string.ad_interstitial_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Reloads right after closing so the next show finds a loaded ad, then resumes the
                // caller's flow.
                loadInterstitialAd(intersAds);
                adCloseListener.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Retries only once per run of failures, because the flag stays set until a show
                // clears it; a second failure in a row does not reload again.
                if (!intersAds.isReloaded()) {
                    intersAds.setReloaded(true);
                    loadInterstitialAd(intersAds);
                }
            }
        });

        intersAds = new InterstitialModel().setAd(interstitialAd)
                .setShow(true);
    }

    /**
     * Not synchronized; the context given on the first call is the one kept, and later contexts
     * are ignored.
     */
    public static AdsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdsManager(context);
        }
        return instance;
    }

    /**
     * Starts the first load; without it the first showInterstitialAd finds nothing loaded and only
     * starts loading then.
     */
    public void init() {
        loadInterstitialAd(intersAds);
    }

    public void showBannerAd(PublisherAdView adView, AdListener adListener) {
        if (mIsShowBanner) {
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                    .addTestDevice("0F3A18576FBD4AA32B11F62EEEA79E95")
                    .build();
            adView.loadAd(adRequest);
        }
    }

    private void loadInterstitialAd(InterstitialModel ads) {
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                .addTestDevice("0F3A18576FBD4AA32B11F62EEEA79E95")
                .build();
        ads.getAd().loadAd(adRequest);
    }

    private long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public void showInterstitialAd(final InterstitialModel ads, InterstitialAdListener listener) {
        this.adCloseListener = listener;
        if (!ads.isShow()) {
            LogUtil.i(TAG, "not show");
            listener.onAdClosed();
            return;
        }
        long currentTime = getCurrentTime();
        long lastTimeShow = ads.getLastTimeShow();
        long limitTime = getLimitTime();
        // Example: last attempt at 20000 ms and now 29000 ms gives 9000 < 10000, so the ad is
        // skipped; at 30000 ms it proceeds.
        if (currentTime - lastTimeShow < limitTime) {
            LogUtil.i(TAG, "not show");
            listener.onAdClosed();
            return;
        }
        // The time is stamped before the load check, so an attempt that ends up not showing also
        // starts a new 10-second window.
        ads.setLastTimeShow(currentTime);
        if (canShowInterstitialAd(ads)) {
            // Allow one more reload attempt after a failed load
            ads.setReloaded(false);
            LogUtil.i(TAG, "show");
            ads.getAd().show();
        } else {
            loadInterstitialAd(ads);
            listener.onAdClosed();
        }
    }

    /**
     * Example with a loaded ad: the first call sets mCount true and returns true, the next returns
     * false, the third true again. With no loaded ad, mCount is left as is and the result is
     * false.
     */
    private boolean canShowInterstitialAd(InterstitialModel ads) {
        if (ads.getAd() != null && ads.getAd().isLoaded()) {
            if (!mCount) {
                mCount = true;
            } else {
                mCount = false;
            }
        }
        return mCount && ads.getAd() != null && ads.getAd().isLoaded();
    }

    private long getLimitTime() {
        return 10000;
    }
}
