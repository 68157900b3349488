/*
 * Shows a selectable row. The view inflates its layout into itself, and chainable setters fill in
 * a name, an optional size, a count label and a three-state checkbox image. setSize hides the size
 * field for null or empty text. setStatus remembers the last state so repeated calls with the same
 * value do nothing. Both constructors run initViews, so the child references are set before any
 * setter is called.
 */
package com.telnelix.phonebak.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telnelix.phonebak.R;

public class SendTypeLayout extends LinearLayout {
    private TextView tvName;
    private TextView tvSize;
    private TextView tvSelect;
    private ImageView checkBox;
    private View arrowView;
    /**
     * State 0 maps to the normal image, 1 to pressed and 2 to disabled. It starts at 0 without
     * touching the image, so the initial image comes from the layout.
     */
    private int status = 0;

    public SendTypeLayout(Context context) {
        // Delegates with no attributes, so both paths inflate the same layout.
        this(context, null);
    }

    public SendTypeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_send_type, this, true);
        checkBox = findViewById(R.id.Layout_SendType_Chb);
        tvName = findViewById(R.id.Layout_SendType_Name);
        tvSize = findViewById(R.id.Layout_SendType_Size);
        tvSelect = findViewById(R.id.Layout_SendType_Select);
        arrowView = findViewById(R.id.Layout_SendType_Arrow);
    }

    public SendTypeLayout setName(String name) {
        tvName.setText(name);
        return this;
    }

    public SendTypeLayout setSize(String size) {
        if (TextUtils.isEmpty(size)) {
            tvSize.setVisibility(View.GONE);
        } else {
            tvSize.setVisibility(View.VISIBLE);
            tvSize.setText(size);
        }
        return this;
    }

    public SendTypeLayout setStatus(int status) {
        // The early return skips redundant image loads. Values other than 0, 1 and 2 are stored
        // but leave the image unchanged.
        if (this.status == status) return this;
        this.status = status;
        if (status == 0) checkBox.setImageResource(R.drawable.item_checkbox_normal);
        else if (status == 1) checkBox.setImageResource(R.drawable.item_checkbox_press);
        else if (status == 2) checkBox.setImageResource(R.drawable.item_checkbox_disable);
        return this;
    }

    public SendTypeLayout setCount(String text) {
        tvSelect.setText(text);
        return this;
    }

    public int getStatus() {
        return status;
    }

    public void hideArrow() {
        arrowView.setVisibility(View.GONE);
    }
}
