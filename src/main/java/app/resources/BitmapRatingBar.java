/*
 * A RatingBar that verifies the theme, loads a star tile bitmap through a helper, and widens its
 * measured width to fit one tile per star.
 */
package app.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BitmapRatingBar extends RatingBar {
    private final RatingBarBitmapHelper bitmapHelper;

    public BitmapRatingBar(@NonNull Context context) {
        this(context, null);
    }

    public BitmapRatingBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, ThemeAttrIds.attr.ratingBarStyle);
    }

    public BitmapRatingBar(@NonNull Context context,
                           @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ThemeUtils.verifyTheme(this, getContext());
        bitmapHelper = new RatingBarBitmapHelper(this);
        // The helper reads the same attrs and defStyleAttr that were passed to super.
        bitmapHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    /**
     * Makes the view as wide as {@link #getNumStars} copies of the star bitmap.
     */
    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap bitmapStar = bitmapHelper.getTileBitmap();
        // With no tile bitmap, the measurement from super is kept unchanged.
        if (bitmapStar != null) {
            // Example: a 24px tile with 5 stars requests 120px, which resolveSizeAndState limits
            // under an AT_MOST spec or replaces under an EXACTLY spec, while the height stays as
            // super measured it.
            setMeasuredDimension(View.resolveSizeAndState(
                    (bitmapStar.getWidth() * getNumStars()),
                    widthMeasureSpec, 0), getMeasuredHeight());
        }
    }
}
