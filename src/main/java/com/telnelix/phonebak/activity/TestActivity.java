/*
 * Shows the activity_test layout and calls start on the RippleBackground view found in it as soon
 * as the activity is created; nothing else runs.
 */
package com.telnelix.phonebak.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telnelix.phonebak.R;
import com.telnelix.phonebak.widget.RippleBackground;

public class TestActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        RippleBackground ripple=findViewById(R.id.Activity_Test_RippleBackground);
        ripple.start();
    }
}
