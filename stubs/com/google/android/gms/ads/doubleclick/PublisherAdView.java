// Stand-in for the ad SDK's banner view, which is not served: a plain view that reaches no ad
// server, so loading draws nothing.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PublisherAdView extends View {

    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(PublisherAdRequest request) {
    }
}
