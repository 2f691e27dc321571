package com.pelrovo.bts.v.wallpaper;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import com.pelrovo.bts.v.wallpaper.ads.AdsManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

// Instrumented, AdsManager reads Robolectric's clock, which the test sets.
@Config(instrumentedPackages = "com.pelrovo.bts.v.wallpaper.ads")
public class AdsManagerTest extends AppTest {
    private int closed;

    /** Asks for an interstitial at the given time: "show", "not show" (too soon) or "skipped". */
    private String showAt(long time) {
        SystemClock.setCurrentTimeMillis(time);
        ShadowLog.clear();
        AdsManager.getInstance(RuntimeEnvironment.getApplication())
                .showInterstitialAd(AdsManager.intersAds, () -> closed++);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdsManager");
        return logs.isEmpty() ? "skipped" : logs.get(0).msg;
    }

    @Test
    public void interstitialsAreTenSecondsApartAndEverySecondEligibleOneShows() {
        AdsManager.getInstance(RuntimeEnvironment.getApplication()).init();
        long start = SystemClock.uptimeMillis() + 20_000;

        assertEquals("show", showAt(start));
        assertEquals("not show", showAt(start + 9_999));
        // Eligible again, but only every second eligible call shows; it restarts the window all the same.
        assertEquals("skipped", showAt(start + 10_000));
        assertEquals("not show", showAt(start + 19_999));
        // The shown ad was reloaded when it closed, so this one shows.
        assertEquals("show", showAt(start + 20_000));
        assertEquals(5, closed);
    }
}
