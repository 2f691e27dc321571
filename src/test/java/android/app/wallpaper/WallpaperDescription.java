// Test-only placeholder: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class in
// its method signatures, and Android 15, the SDK the tests run on, lacks it, so without it the
// shadow cannot load and WallpaperManager fails in every test.
package android.app.wallpaper;

public final class WallpaperDescription {
}
