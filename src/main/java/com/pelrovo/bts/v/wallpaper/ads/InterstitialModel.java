package com.pelrovo.bts.v.wallpaper.ads;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

/**
 * The interstitial ad with the state AdsManager keeps for it. Each setter returns this, so a model
 * can be built in a single chained expression.
 */
public class InterstitialModel {

    private PublisherInterstitialAd ad;
    private boolean show;
    private boolean reloaded;
    private long lastTimeShow;

    public PublisherInterstitialAd getAd() {
        return ad;
    }

    public InterstitialModel setAd(PublisherInterstitialAd ad) {
        this.ad = ad;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public InterstitialModel setShow(boolean show) {
        this.show = show;
        return this;
    }

    public boolean isReloaded() {
        return reloaded;
    }

    public InterstitialModel setReloaded(boolean reloaded) {
        this.reloaded = reloaded;
        return this;
    }

    public long getLastTimeShow() {
        return lastTimeShow;
    }

    public InterstitialModel setLastTimeShow(long lastTimeShow) {
        this.lastTimeShow = lastTimeShow;
        return this;
    }
}
