/*
 * Scales a replacement span so fixed-size metadata content fits the current font: getSize reads
 * the paint's font metrics, derives a ratio from the font height against the metadata height, and
 * stores the scaled width, height and ratio. The getters return those stored values, so they only
 * reflect a measurement after getSize has run. getSize also copies the paint's metrics into the
 * layout's metrics, so the line keeps the text's height.
 */
package app.resources;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.core.util.Preconditions;

@RequiresApi(19)
public abstract class MetadataSpan extends ReplacementSpan {

    /**
     * Reused buffer that getSize fills on every call, so measuring creates no new metrics object.
     */
    private final Paint.FontMetricsInt mFontMetrics;

    private final @NonNull SpanMetadata mMetadata;

    /**
     * Scaled sizes narrowed to short; both stay -1 until getSize runs.
     */
    private short mWidth;
    private short mHeight;
    private float mRatio;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public MetadataSpan(@NonNull SpanMetadata metadata) {
        mFontMetrics = new Paint.FontMetricsInt();
        // Starts at 1.0 so an unmeasured span reports no scaling.
        mRatio = 1.0f;
        mWidth = -1;
        mHeight = -1;
        Preconditions.checkNotNull(metadata, "metadata cannot be null");
        mMetadata = metadata;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @NonNull
    public final SpanMetadata getMetadata() {
        return mMetadata;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final int getWidth() {
        return mWidth;
    }

    @RestrictTo(RestrictTo.Scope.TESTS)
    public final int getMetadataId() {
        return getMetadata().getId();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final float getRatio() {
        return mRatio;
    }

    @Override
    public int getSize(@NonNull final Paint paint,
                       @SuppressLint("UnknownNullness") final CharSequence text, final int start, final int end,
                       @Nullable final Paint.FontMetricsInt fm) {

        // Reads the metrics of the paint passed in, so the scale follows whatever text size is
        // drawing this span.
        paint.getFontMetricsInt(mFontMetrics);

        // 按字体高度缩放元数据的尺寸
        final Paint.FontMetricsInt fmPaint = mFontMetrics;
        final int fontHeight = Math.abs(fmPaint.descent - fmPaint.ascent);
        // Example: ascent -40 and descent 10 give a font height of 50; with a metadata height of
        // 100 the ratio is 0.5, so a metadata width of 80 becomes 40.
        mRatio = fontHeight * 1.0f / getMetadata().getHeight();
        mHeight = (short) (getMetadata().getHeight() * mRatio);
        mWidth = (short) (getMetadata().getWidth() * mRatio);

        // Copying the paint's values keeps the line's ascent and descent those of the text, not of
        // the scaled content.
        if (fm != null) {
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;
            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }

        // The returned advance is the scaled width, truncated by the short cast.
        return mWidth;
    }

    @RestrictTo(RestrictTo.Scope.TESTS)
    public final int getHeight() {
        return mHeight;
    }
}
