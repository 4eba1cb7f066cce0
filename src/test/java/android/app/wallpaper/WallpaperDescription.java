package android.app.wallpaper;

// Robolectric's wallpaper shadow names this class, which android-all 15 lacks.
public class WallpaperDescription {
}
