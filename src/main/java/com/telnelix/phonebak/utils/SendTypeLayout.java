/*
 * A compound row view that inflates its own layout into itself, then lets callers fill a name, an
 * optional size and a selection text through chained setters, and switch a three-state checkbox
 * image. The checkbox status is the only state it keeps, and getStatus reads it back.
 */
package com.telnelix.phonebak.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnelix.phonebak.R;

public class SendTypeLayout extends LinearLayout {

    private ImageView chb;
    private TextView txtName;
    private TextView txtSize;
    private TextView txtSelect;
    private View imgArrow;
    /**
     * Checkbox state, per the branches in setStatus: 0 unchecked, 1 checked, 2 disabled. Because
     * it starts at 0, calling setStatus(0) on a new view returns early and leaves whatever image
     * the layout declares.
     */
    private int status = 0;

    public SendTypeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SendTypeLayout(Context context) {
        this(context, null);
    }

    private void init() {
        // attachToRoot is true, so this LinearLayout becomes the parent and the lookups below
        // search its own children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_send_type, this, true);
        chb = findViewById(R.id.Layout_SendType_Chb);
        txtName = findViewById(R.id.Layout_SendType_Name);
        txtSize = findViewById(R.id.Layout_SendType_Size);
        txtSelect = findViewById(R.id.Layout_SendType_Select);
        imgArrow = findViewById(R.id.Layout_SendType_Arrow);
    }

    public SendTypeLayout setName(String name) {
        txtName.setText(name);
        return this;
    }

    public SendTypeLayout setSize(String size) {
        // A null or empty size hides the view as GONE, so the row takes no space for it. A later
        // non-empty value shows it again.
        if (TextUtils.isEmpty(size))
            txtSize.setVisibility(GONE);
        else {
            txtSize.setVisibility(VISIBLE);
            txtSize.setText(size);
        }
        return this;
    }

    public SendTypeLayout setSelect(String select) {
        txtSelect.setText(select);
        return this;
    }

    public SendTypeLayout setStatus(int status) {
        if (this.status == status)
            return this;
        this.status = status;
        // Any value other than 0, 1 or 2 is still stored and returned by getStatus, but the image
        // keeps its previous state.
        if (status == 0) {
            //未选中
            chb.setImageResource(R.drawable.item_checkbox_normal);
        } else if (status == 1) {
            //选中
            chb.setImageResource(R.drawable.item_checkbox_press);
        } else if (status == 2) {
            //不可用
            chb.setImageResource(R.drawable.item_checkbox_disable);
        }
        return this;
    }

    public void hideArrow() {
        imgArrow.setVisibility(GONE);
    }

    public int getStatus() {
        return status;
    }
}
