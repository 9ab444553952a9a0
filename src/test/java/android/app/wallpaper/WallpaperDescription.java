// Stand-in for android.app.wallpaper.WallpaperDescription (API 36), absent from the SDK 35 android-all jar: Robolectric
// 4.18.1's ShadowWallpaperManager names it in its method signatures, so WallpaperManager cannot load without it.
package android.app.wallpaper;

/**
 * The body stays empty because only resolving the class name is needed.
 */
public final class WallpaperDescription {
}
