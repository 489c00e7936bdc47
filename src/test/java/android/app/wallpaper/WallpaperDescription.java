// Host part: Robolectric 4.18.1's WallpaperManager shadow names this class of a later SDK in its
// signatures, and SDK 35 has no such class, so the shadow could not load. Empty: nothing calls it.
package android.app.wallpaper;

/**
 * Declares no members; only a class with this package and name has to exist.
 */
public final class WallpaperDescription {
}
