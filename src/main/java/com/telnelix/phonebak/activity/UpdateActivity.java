/*
 * Shows an update prompt whose text comes from the app config's version name and notes, and on
 * confirm starts a DownloadApkTask with the config's version URL. When the config marks the
 * version as mandatory, the cancel button is hidden and the back key is ignored, so the screen
 * cannot be closed by the user; touches outside never close it.
 */
package com.telnelix.phonebak.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telnelix.phonebak.MyApplication;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.base.BaseActivity;
import com.telnelix.phonebak.utils.DownloadApkTask;

public class UpdateActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        findViewById(R.id.Activity_Update_Btn_OK).setOnClickListener(this);
        findViewById(R.id.Activity_Update_Btn_Cancel).setOnClickListener(this);
        setFinishOnTouchOutside(false);

        if(MyApplication.getConfig().isVersionMust()){
            findViewById(R.id.Activity_Update_Btn_Cancel).setVisibility(View.GONE);
        }

        // Name 2.1 and notes "a|b" give three lines: "版本:2.1", "a", "b".
        String mark = String.format(
                "版本:%s\n%s",
                MyApplication.getConfig().getVersionName(),
                MyApplication.getConfig().getVersionExplain()
        );

        // "|" in the version notes marks a line break
        mark = mark.replace("|", "\n");

        TextView textView = findViewById(R.id.Activity_Update_Txt_Mark);
        textView.setText(mark);

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.Activity_Update_Btn_OK){
            // Each tap on OK builds and executes a new task; the OK button itself is handed over
            // as a TextView.
            DownloadApkTask task = new DownloadApkTask(
                    this,
                    (TextView) findViewById(R.id.Activity_Update_Btn_OK)
            );
            task.execute(MyApplication.getConfig().getVersionUrl());
        }else if(view.getId() == R.id.Activity_Update_Btn_Cancel){
            // Cancel is only reachable when the update is optional, since it is hidden otherwise.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // A mandatory update cannot be dismissed with the back key
        if(!MyApplication.getConfig().isVersionMust()){
            finish();
        }
    }
}
