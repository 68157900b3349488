/*
 * Draws a filled rounded rectangle whose color is picked from a ColorStateList by the drawable's
 * state. An optional tint is applied as a PorterDuff color filter, but only for the duration of a
 * draw call. The bounds are cached twice: boundsF is drawn and boundsRect feeds the outline. When
 * a shadow is enabled, both are inset by padding from ShadowRoundRect, leaving room for the
 * shadow. Changing the radius or shadow settings recomputes the bounds and invalidates; a state
 * change re-picks the color and rebuilds the tint filter.
 */
package app.resources;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

@RequiresApi(21)
public class RoundRectDrawable extends Drawable {
    private ColorStateList backgroundColor;
    private float cornerRadius;
    /**
     * boundsF and boundsRect always describe the same area; one is used for drawing and the other
     * for the outline.
     */
    private final RectF boundsF;
    private final Rect boundsRect;
    private final Paint paint;
    private ColorStateList tintList;
    private PorterDuffColorFilter tintFilter;
    /**
     * Used with tintList to build tintFilter. A null mode means no tint filter is made.
     */
    private PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    private float shadowSize;
    private boolean shadowEnabled = false;
    private boolean shadowOnBoundsOnly = true;

    public RoundRectDrawable(ColorStateList backgroundColor, float radius) {
        cornerRadius = radius;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // Safe before the rects exist, since applyColor only touches the paint and the color list.
        applyColor(backgroundColor);
        boundsF = new RectF();
        boundsRect = new Rect();
    }

    private void applyColor(ColorStateList backgroundColor) {
        if (backgroundColor == null) {
            // A null color becomes transparent, so backgroundColor is never null after
            // construction.
            backgroundColor = ColorStateList.valueOf(Color.TRANSPARENT);
        }
        this.backgroundColor = backgroundColor;
        // Takes the color for the current state, or the list's default when no state matches.
        paint.setColor(backgroundColor.getColorForState(getState(),
                this.backgroundColor.getDefaultColor()));
    }

    private void updateBounds(Rect rect) {
        if (rect == null) {
            // A null argument means recompute from the current bounds; the setters use this path.
            rect = getBounds();
        }
        boundsF.set(rect.left, rect.top, rect.right, rect.bottom);
        boundsRect.set(rect);
        if (shadowEnabled) {
            float vPadding =
                    ShadowRoundRect.calculateVerticalPadding(
                            shadowSize,
                            cornerRadius,
                            shadowOnBoundsOnly);
            float hPadding =
                    ShadowRoundRect.calculateHorizontalPadding(
                            shadowSize,
                            cornerRadius,
                            shadowOnBoundsOnly);
            // Padding is rounded up and applied on both sides. For example, a horizontal padding
            // of 2.3 insets 3 px left and right, so bounds 100 px wide become 94.
            boundsRect.inset((int) Math.ceil(hPadding), (int) Math.ceil(vPadding));
            // The float rect is reset from the inset integer rect so both rects stay equal.
            boundsF.set(boundsRect);
        }
    }

    private PorterDuffColorFilter createTintFilter(
            ColorStateList tint, PorterDuff.Mode tintMode) {
        // With no tint list or no mode there is no filter, and draw uses the paint unfiltered.
        if (tint == null || tintMode == null) {
            return null;
        }

        // The tint color for the current state, or transparent when no state matches.
        final int color = tint.getColorForState(getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }

    public float getShadowSize() {
        return shadowSize;
    }

    public void setBackgroundColor(@Nullable ColorStateList color) {
        applyColor(color);
        invalidateSelf();
    }

    public ColorStateList getBackgroundColor() {
        return backgroundColor;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    @Override
    public void draw(Canvas canvas) {
        final Paint paint = this.paint;

        boolean clearColorFilter;

        // The tint is used only when no filter was set through setColorFilter, so an explicit
        // filter takes precedence.
        if (tintFilter != null && paint.getColorFilter() == null) {
            paint.setColorFilter(tintFilter);
            clearColorFilter = true;
        } else {
            clearColorFilter = false;
        }

        canvas.drawRoundRect(boundsF, cornerRadius, cornerRadius, paint);

        // Removing the tint after drawing stops it from staying on the paint, where it would look
        // like an explicit filter on the next draw.
        if (clearColorFilter) {
            paint.setColorFilter(null);
        }
    }

    @Override
    public void getOutline(Outline outline) {
        // The outline uses the same inset rect as the drawn shape, so a shadow follows what is
        // drawn.
        outline.setRoundRect(boundsRect, cornerRadius);
    }

    public void setCornerRadius(float radius) {
        // An exact float match skips recomputing the bounds and redrawing.
        if (radius == cornerRadius) {
            return;
        }
        cornerRadius = radius;
        // The corner radius feeds the shadow padding, so the bounds are recomputed.
        updateBounds(null);
        invalidateSelf();
    }

    @Override
    public boolean isStateful() {
        // The drawable is stateful if either the tint list or the background list changes with
        // state.
        return (tintList != null && tintList.isStateful())
                || (backgroundColor != null && backgroundColor.isStateful())
                || super.isStateful();
    }

    public void setShadowParams(float shadowSize,
                                 boolean shadowEnabled, boolean shadowOnBoundsOnly) {
        // Returns early when nothing changed, so no bounds work or redraw is needed.
        if (shadowSize == this.shadowSize
                && this.shadowEnabled == shadowEnabled
                && this.shadowOnBoundsOnly == shadowOnBoundsOnly) {
            return;
        }
        this.shadowSize = shadowSize;
        this.shadowEnabled = shadowEnabled;
        this.shadowOnBoundsOnly = shadowOnBoundsOnly;
        updateBounds(null);
        invalidateSelf();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Keeps both cached rects in step with the new bounds, including the shadow inset.
        updateBounds(bounds);
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean invalidateSelf = false;

        final int newColor = backgroundColor.getColorForState(stateSet,
               backgroundColor.getDefaultColor());
        if (newColor != paint.getColor()) {
            invalidateSelf = true;
            paint.setColor(newColor);
        }

        // Whenever a tint is set, the filter is rebuilt on every state change and a redraw is
        // reported, even if the tint color stayed the same.
        if (tintList != null && tintMode != null) {
            tintFilter = createTintFilter(tintList, tintMode);

            invalidateSelf = true;
        }

        return invalidateSelf;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the area outside the rounded corners stays transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setTintList(ColorStateList tint) {
        tintList = tint;
        // Rebuilt with the new list and the current mode; a null list clears the tint.
        tintFilter = createTintFilter(tintList, tintMode);
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        tintFilter = createTintFilter(tintList, tintMode);
        invalidateSelf();
    }
}
