/*
 * Implements CardDelegate by installing a ShadowRoundRect as the host's background and routing
 * every radius, elevation, color and size query to that drawable. initialize must run first,
 * because every other host method casts the host background back to ShadowRoundRect. Changes to
 * radius, max elevation or corner-overlap handling are followed by updatePadding, which copies the
 * drawable's minimum size and padding onto the host. installPainter replaces the painter shared by
 * all ShadowRoundRect instances with one that fills a rounded rectangle.
 */
package app.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.Nullable;

public class ShadowDelegate implements CardDelegate{
    /**
     * Reused by the painter for every corner arc on every draw rather than allocated per call.
     */
    public final RectF arcRect = new RectF();
    private ShadowRoundRect createBackground(Context context, ColorStateList color, float radius, float elevation, float maxElevation) {
        return new ShadowRoundRect(context.getResources(), color, radius, elevation, maxElevation);
    }

    private ShadowRoundRect getDelegate(ShadowHost host) {
        return (ShadowRoundRect)host.getBackground();
    }

    @Override
    public void initialize(ShadowHost host, Context context, ColorStateList color, float radius, float elevation, float maxElevation) {
        ShadowRoundRect background = createBackground(context, color, radius, elevation, maxElevation);
        // Set before updatePadding so the padding read there reflects the host's corner-overlap
        // choice.
        background.setAddPaddingForCorners(host.getPreventCornerOverlap());
        host.setBackground(background);
        updatePadding(host);
    }

    @Override
    public float getRadius(ShadowHost host) {
        return getDelegate(host).getCornerRadius();
    }

    @Override
    public void setRadius(ShadowHost host, float radius) {
        getDelegate(host).setCornerRadius(radius);
        updatePadding(host);
    }

    @Override
    public void updatePadding(ShadowHost host) {
        Rect padding = new Rect();
        getDelegate(host).getPadding(padding);
        // Minimum sizes are floats; ceil rounds up, so 20.2 becomes 21 and the host never gets
        // less than the drawable reports.
        int width = (int) Math.ceil(getMinWidth(host));
        int height = (int)Math.ceil(getMinHeight(host));
        host.setSize(width, height);
        host.setShadowPadding(padding.left, padding.top, padding.right, padding.bottom);
    }

    @Override
    public ColorStateList getColor(ShadowHost host) {
        return getDelegate(host).getColor();
    }

    @Override
    public void setMaxElevation(ShadowHost host, float maxElevation) {
        getDelegate(host).setMaxElevation(maxElevation);
        updatePadding(host);
    }

    @Override
    public void setElevation(ShadowHost host, float elevation) {
        // Unlike setMaxElevation, this leaves the host's padding and size untouched.
        getDelegate(host).setElevation(elevation);
    }

    @Override
    public float getMaxElevation(ShadowHost host) {
        return getDelegate(host).getMaxElevation();
    }

    @Override
    public float getElevation(ShadowHost host) {
        return getDelegate(host).getElevation();
    }

    @Override
    public void setPreventCornerOverlap(ShadowHost host) {
        getDelegate(host).setAddPaddingForCorners(host.getPreventCornerOverlap());
        updatePadding(host);
    }

    @Override
    public void setColor(ShadowHost host, @Nullable ColorStateList color) {
        getDelegate(host).setColor(color);
    }

    @Override
    public void release(ShadowHost host) {}

    @Override
    public float getMinWidth(ShadowHost host) {
        return getDelegate(host).getMinWidth();
    }

    @Override
    public float getMinHeight(ShadowHost host) {
        return getDelegate(host).getMinHeight();
    }

    @Override
    public void installPainter() {
        // Static assignment: it affects every ShadowRoundRect, and the anonymous class keeps a
        // reference to this delegate through arcRect.
        ShadowRoundRect.painter = new ShadowRoundRect.BackgroundPainter() {
            @Override
            public void draw(Canvas canvas, RectF bounds, float cornerRadius, Paint paint) {
                float twoRadius = 2.0F * cornerRadius;
                float innerWidth = bounds.width() - twoRadius - 1.0F;
                float innerHeight = bounds.height() - twoRadius - 1.0F;
                if (cornerRadius >= 1.0F) {
                    // Each corner is a quarter pie of radius cornerRadius+0.5 drawn at the origin;
                    // the canvas is moved and rotated between draws so one arcRect serves all four
                    // corners.
                    float roundedRadius = cornerRadius + 0.5F;
                    ShadowDelegate.this.arcRect.set(-roundedRadius, -roundedRadius, roundedRadius, roundedRadius);
                    int saveCount = canvas.save();
                    canvas.translate(bounds.left + roundedRadius, bounds.top + roundedRadius);
                    canvas.drawArc(ShadowDelegate.this.arcRect, 180.0F, 90.0F, true, paint);
                    // For 100x60 bounds and radius 10: roundedRadius is 10.5, innerWidth 79 and
                    // innerHeight 39. The arc centre moves from left+10.5 to left+89.5, then after
                    // a 90 degree turn down 39 to top+49.5, then back 79, visiting the corners
                    // clockwise.
                    canvas.translate(innerWidth, 0.0F);
                    canvas.rotate(90.0F);
                    canvas.drawArc(ShadowDelegate.this.arcRect, 180.0F, 90.0F, true, paint);
                    canvas.translate(innerHeight, 0.0F);
                    canvas.rotate(90.0F);
                    canvas.drawArc(ShadowDelegate.this.arcRect, 180.0F, 90.0F, true, paint);
                    canvas.translate(innerWidth, 0.0F);
                    canvas.rotate(90.0F);
                    canvas.drawArc(ShadowDelegate.this.arcRect, 180.0F, 90.0F, true, paint);
                    canvas.restoreToCount(saveCount);
                    // Top and bottom strips span between the arc centres, widened 1px on each side
                    // so they overlap the arcs.
                    canvas.drawRect(bounds.left + roundedRadius - 1.0F, bounds.top, bounds.right - roundedRadius + 1.0F, bounds.top + roundedRadius, paint);
                    canvas.drawRect(bounds.left + roundedRadius - 1.0F, bounds.bottom - roundedRadius, bounds.right - roundedRadius + 1.0F, bounds.bottom, paint);
                }
                // Full-width band from top+radius to bottom-radius; with cornerRadius below 1 it
                // is the only shape drawn.
                canvas.drawRect(bounds.left, bounds.top + cornerRadius, bounds.right, bounds.bottom - cornerRadius, paint);
            }
        };
    }
}
