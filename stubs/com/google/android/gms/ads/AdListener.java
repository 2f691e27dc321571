// Stand-in for the ad SDK's AdListener, which is not served: the callbacks the app overrides.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
