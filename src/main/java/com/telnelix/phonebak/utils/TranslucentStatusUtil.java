/*
 * Sizes a placeholder LinearLayout to the status bar height, reading that height by reflection
 * from the platform's internal dimension resource class.
 */
package com.telnelix.phonebak.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

public class TranslucentStatusUtil {

    public static void initState(Activity activity, LinearLayout linearLayout) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            linearLayout.setVisibility(View.VISIBLE);
            // The cast requires the placeholder's parent to be a LinearLayout, because the params
            // come from the parent. Below KitKat the view's visibility and size are left
            // untouched.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            layoutParams.height = getStatusBarHeight(activity);
            linearLayout.setLayoutParams(layoutParams);
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        int statusHeight = 0;
        try {
            @SuppressLint("PrivateApi") Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            // The static field holds a resource id, read off an instance and parsed from its
            // string form. Any reflection failure leaves the height at 0, which collapses the
            // placeholder.
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = activity.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }
}
