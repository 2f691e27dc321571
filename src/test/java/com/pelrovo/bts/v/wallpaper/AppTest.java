package com.pelrovo.bts.v.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.pelrovo.bts.v.wallpaper.ads.AdsManager;
import com.pelrovo.bts.v.wallpaper.ui.activity.MainActivity;
import com.pelrovo.bts.v.wallpaper.ui.activity.SplashScreen;
import com.pelrovo.bts.v.wallpaper.util.DrawerMenuUtil;
import com.pelrovo.bts.v.wallpaper.util.FileUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Runs the app from its launcher activity. The singletons keep the first application they see, and
 * every test has an application of its own, so they are dropped before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void dropSingletons() {
        ReflectionHelpers.setStaticField(AdsManager.class, "instance", null);
        ReflectionHelpers.setStaticField(FileUtil.class, "instance", null);
        ReflectionHelpers.setStaticField(DrawerMenuUtil.class, "instance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Runs the main looper, 10 ms a step, until the condition holds; tasks run on their own threads. */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Runs a second of frames, drawing the screen in each as a device does: slides settle in draw. */
    public static void frames(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            screen.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** The splash screen, run until it has started the next screen. */
    public static SplashScreen splash() {
        final SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return splash;
    }

    public static MainActivity startApp() {
        return next(splash(), MainActivity.class);
    }

    /** Opens the screen that the activity started last, after checking that it is of that class. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
