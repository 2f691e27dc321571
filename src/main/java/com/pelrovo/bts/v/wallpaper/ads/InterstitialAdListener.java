/*
 * Callback AdsManager invokes when an interstitial is closed or skipped.
 */
package com.pelrovo.bts.v.wallpaper.ads;

public interface InterstitialAdListener {
    void onAdClosed();
}
