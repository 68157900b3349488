/*
 * Declares what a view with a shadow exposes: its view, background, size, shadow padding and
 * shadow state.
 */
package app.resources;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface ShadowHost {

    void setBackground(Drawable background);

    boolean isShadowVisible();

    Drawable getBackground();

    void setSize(int width, int height);

    boolean isShadowEnabled();

    View getView();

    void setShadowPadding(int left, int top, int right, int bottom);
}
