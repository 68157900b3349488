/*
 * Builds a fresh GradientDrawable on every call and sets it as the view's background, so no two
 * views share a drawable. Sizes are in dp and go through DensityUtils with the view's own context.
 */
package app.resources;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.TextView;

/** Rounded backgrounds of the feedback page: an outlined input box and a filled button. */
public final class ViewStyler {
    private ViewStyler() {
    }

    public static void styleTextView(TextView view) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setStroke(DensityUtils.dpToPx(view.getContext(), 1), Color.parseColor("#DDDDDD"));
        background.setCornerRadius(DensityUtils.dpToPx(view.getContext(), 6));
        view.setBackground(background);
    }

    public static void styleButton(Button button) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#2F80ED"));
        background.setCornerRadius(DensityUtils.dpToPx(button.getContext(), 22));
        button.setBackground(background);
        // The text turns white so it shows on the filled background.
        button.setTextColor(Color.WHITE);
    }
}
