/*
 * A LinearLayout that inflates a title and content pair into itself and shows or hides itself,
 * filling both texts before each showing.
 */
package com.telnelix.phonebak.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telnelix.phonebak.R;

public class PermissionsAboutLayout extends LinearLayout {

    private TextView titleView;
    private TextView contentView;

    /**
     * Delegates with null attributes so that every construction path inflates the child views.
     */
    public PermissionsAboutLayout(Context context) {
        this(context, null);
    }

    public PermissionsAboutLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Attaching to this layout must come before the findViewById lookups, which search its
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_permissions_about, this, true);
        titleView = findViewById(R.id.Layout_Permissions_About_Title);
        contentView = findViewById(R.id.Layout_Permissions_About_Content);
    }

    public void showInfo(String title, String content) {
        titleView.setText(title);
        contentView.setText(content);
        setVisibility(VISIBLE);
    }

    public void hideInfo() {
        // GONE also frees the layout space, and the last texts stay set.
        setVisibility(GONE);
    }
}
