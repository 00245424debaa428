/*
 * Thin static wrappers forward one value each to platform setters for outline shadow colours,
 * display cutout mode and fallback line spacing. These setters exist only on newer Android
 * releases, so callers must check the platform version first.
 */
package jalratia;

import android.text.StaticLayout;
import android.view.View;
import android.view.WindowManager;

public final class ViewWindowHelper {

  public static void setAmbientShadowColor(int color, View view) {
    view.setOutlineAmbientShadowColor(color);
  }

  public static void setCutoutAlways(WindowManager.LayoutParams layoutParams) {
    layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
  }

  /**
   * Writes the same field as setCutoutAlways, so whichever of the two runs last decides the mode.
   */
  public static void setCutoutShortEdges(WindowManager.LayoutParams layoutParams) {
    layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
  }

  public static void setSpotShadowColor(int color, View view) {
    view.setOutlineSpotShadowColor(color);
  }

  public static void setFallbackLineSpacing(StaticLayout.Builder builder, boolean fallbackLineSpacing) {
    builder.setUseLineSpacingFromFallbacks(fallbackLineSpacing);
  }
}
