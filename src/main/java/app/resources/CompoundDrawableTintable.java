/*
 * Contract for views that let callers read and set one tint list and one tint mode for their
 * compound drawables; both setters accept null.
 */
package app.resources;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;

public interface CompoundDrawableTintable {
    @Nullable
    ColorStateList getSupportCompoundDrawablesTintList();


    void setSupportCompoundDrawablesTintList(@Nullable ColorStateList tintList);


    @Nullable
    PorterDuff.Mode getSupportCompoundDrawablesTintMode();


    void setSupportCompoundDrawablesTintMode(@Nullable PorterDuff.Mode tintMode);

}
