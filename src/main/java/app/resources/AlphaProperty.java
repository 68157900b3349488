/*
 * Reads and writes a view's alpha through the transition-alpha methods, and falls back to the
 * ordinary alpha once a call shows those methods are absent at runtime; the prepare and restore
 * hooks do nothing.
 */
package app.resources;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.view.View;

import androidx.annotation.NonNull;

@TargetApi(19)
public class AlphaProperty extends ViewProperty {
  /**
   * Static, so it is shared by every instance: after any call hits NoSuchMethodError it stays
   * false for the process, and later calls go straight to the plain alpha.
   */
  private static boolean useTransitionAlpha = true;

  @SuppressLint("NewApi")
  @Override
  public float getAlpha(@NonNull View view) {
    if (useTransitionAlpha) {
      try {
        return view.getTransitionAlpha();
      } catch (NoSuchMethodError e) {
        useTransitionAlpha = false;
      }
    }
    return view.getAlpha();
  }

  @SuppressLint("NewApi")
  @Override
  public void setAlpha(@NonNull View view, float alpha) {
    if (useTransitionAlpha) {
      try {
        view.setTransitionAlpha(alpha);
        return;
      } catch (NoSuchMethodError e) {
        useTransitionAlpha = false;
      }
    }
    view.setAlpha(alpha);
  }

  @Override
  public void onPrepare(@NonNull View view) {
    // Do nothing.
  }

  @Override
  public void onRestore(@NonNull View view) {
    // Do nothing.
  }
}
