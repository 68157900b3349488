/*
 * A FrameLayout that hands the window insets to every child instead of stopping at the first child
 * that consumes them. Whenever a child is added, it requests a fresh insets pass so that late
 * children also receive them.
 */
package com.telnelix.phonebak.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class WindowInsetsFrameLayout extends FrameLayout {
    public WindowInsetsFrameLayout(Context context) {
        this(context, null);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Without this, a child added after the first pass would never get insets.
                    // requestApplyInsets exists only from API 21, hence the version check.
                    requestApplyInsets();
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
    }

    // 将窗口插入区域分发给每个子视图
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            // Each child gets the same incoming insets regardless of what an earlier child did
            // with them, and the value each dispatch returns is ignored.
            getChildAt(index).dispatchApplyWindowInsets(insets);
        }
        return insets;
    }
}
