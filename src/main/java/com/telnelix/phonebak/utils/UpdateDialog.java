/*
 * An app-update dialog built from a VersionInfo. It shows the version name and notes, and its OK
 * button starts DownloadApkTask with the version URL. The close button starts hidden and appears
 * only through setCloseOnClick when the update is not mandatory. Once OK is pressed, close is
 * hidden again and the dialog can no longer be dismissed by back or an outside touch.
 */
package com.telnelix.phonebak.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.telnelix.phonebak.R;
import app.resources.VersionInfo;

public class UpdateDialog extends Dialog implements View.OnClickListener {


    private Button btnClose;
    private Button btnOK;
    private View layout;
    private TextView txtMark;
    private VersionInfo config;

    public UpdateDialog(Context context, VersionInfo appConfig) {
        super(context, R.style.Dialog);
        this.config = appConfig;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.layouty_update_dialog, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 不显示对话框标题
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.windowAnimations = R.style.DialogAnim;
        dialogWindow.setAttributes(lp);

        btnOK = layout.findViewById(R.id.Layout_UpdateDialog_Btn_OK);
        btnClose = layout.findViewById(R.id.Layout_UpdateDialog_Btn_Cancel);
        // This searches the dialog, not layout, and finds the view only because setContentView ran
        // above.
        txtMark = findViewById(R.id.Layout_UpdateDialog_Txt_Mark);
        btnOK.setOnClickListener(this);
        btnClose.setVisibility(View.GONE);

        // Every '|' becomes a line break, in the version name as well as the notes. Notes "a|b"
        // show as two lines under the version line.
        String mark = String.format("版本:%s\n%s", config.getVersionName(), config.getVersionExplain()).replace("|", "\n");
        txtMark.setText(mark);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.Layout_UpdateDialog_Btn_OK) {
            btnClose.setVisibility(View.GONE);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            // Each OK tap starts a new task, which receives the context and the OK button.
            new DownloadApkTask(getContext(), btnOK).execute(config.getVersionUrl());
        }
    }

    public UpdateDialog setCloseOnClick(DialogInterface.OnClickListener onClickListener) {
        // For a mandatory update the listener is ignored and close stays hidden, so once OK is
        // tapped the dialog cannot be left.
        if (!config.isVersionMust() && onClickListener != null) {
            btnClose.setOnClickListener(view -> onClickListener.onClick(UpdateDialog.this, DialogInterface.BUTTON_NEGATIVE));
            btnClose.setVisibility(View.VISIBLE);
        }
        return this;
    }

}
