/*
 * Getter and setter pairs for an image tint colour list and Porter-Duff mode, each allowing null,
 * for use only within the library group.
 */
package app.resources;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface TintableImage {
    @Nullable ColorStateList getSupportImageTintList();

    @Nullable PorterDuff.Mode getSupportImageTintMode();

    void setSupportImageTintList(@Nullable ColorStateList colorStateList);

    void setSupportImageTintMode(@Nullable PorterDuff.Mode mode);
}
