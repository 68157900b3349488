/*
 * Gives activities a common setup: after setContentView the status bar is transparent with content
 * drawn beneath it, and a placeholder view is sized to the bar's height. Helpers then set the top
 * bar's title, second title, button listeners and colours. Each helper does nothing when the
 * layout lacks its view, so they only work after setContentView. onCreate creates a LoginCallback
 * for this activity. Either a login timeout, or a missing session or token in onResume when
 * sessionCheckNeeded is set, ends in forceLogout, which shows a message, closes the screen and
 * opens StartActivity.
 */
package com.telnelix.phonebak.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import app.resources.AppState;
import app.resources.LoginCallback;

import com.cyrilin.core.CoreApplication;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.StartActivity;

public class BaseActivity extends AppCompatActivity implements LoginCallback.SessionListener, MyHandler.IMyHandler {
    /**
     * Created in onCreate, so it is null before then; forceLogout relies on it.
     */
    public LoginCallback sessionManager;
    /** The same handler as sessionManager, under the name the screens use for toasts and progress. */
    public LoginCallback dialogUtil;
    /** The older screens' handler (they create it themselves). */
    public MyHandler myHandler;
    /**
     * Starts at construction time and is reset to the current time in each onPause.
     */
    public long lastPauseTime = System.currentTimeMillis();
    /**
     * Read in onResume; when true, a missing session or session token forces logout there.
     */
    public boolean sessionCheckNeeded = false;      // 是否需要检测Application的运行状态

    /**
     * 设置标题文字
     *
     * @param title 标题
     */
    public void setTopTitle(String title) {
        // 设置标题文字
        View titleText = findViewById(R.id.Layout_Top_Txt_Title);

        // Does nothing when the layout has no title view, as before setContentView.
        if (titleText != null) {
            ((TextView) titleText).setText(title);
        }
    }

    /**
     * 应用状态栏样式
     */
    public void applyStatusBarStyle(boolean isBlack){
        // setSystemUiVisibility replaces all the flags rather than adding to them, so this
        // overrides what setContentView set; the dark-icon case drops LAYOUT_STABLE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isBlack) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);   // 状态栏使用深色图标
            }
            else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN       // 将Activity的中显示区域延伸至状态栏
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }

        // 设置后退按钮
        View backButton = findViewById(R.id.Layout_Top_Btn_Back);

        // The back icon and the title colour follow the same choice: dark for true, white for
        // false.
        if (backButton != null) {
            if (isBlack) {
                ((ImageView)backButton).setImageResource(R.drawable.btn_back_black);
            }
            else {
                ((ImageView)backButton).setImageResource(R.drawable.btn_back_white);
            }
        }

        // 设置标题文字
        View titleText = findViewById(R.id.Layout_Top_Txt_Title);

        if (titleText != null) {
            if (isBlack) {
                ((TextView)titleText).setTextColor(Color.parseColor("#333333"));
            }
            else {
                ((TextView)titleText).setTextColor(Color.parseColor("#FFFFFF"));
            }
        }

        findViewById(R.id.Layout_Top_Txt_OtherTitle);
    }

    public void forceLogout() {
        // finish only marks this activity to close, so starting StartActivity from it afterwards
        // still works.
        sessionManager.showMessage("登陆超时");
        finish();
        startActivity(new Intent(this, StartActivity.class));
    }

    /**
     * 设置另一个标题栏文字
     *
     * @param title 标题
     */
    public void setOtherTitle(String title) {
        // 设置另一个标题文字
        View titleText = findViewById(R.id.Layout_Top_Txt_OtherTitle);

        if (titleText != null) {
            ((TextView) titleText).setText(title);
        }
    }

    /**
     * 会话超时
     */
    @Override
    public void onSessionTimeout() {
        forceLogout();
    }

    /**
     * 设置另一按钮事件
     *
     * @param listener 单击侦听器
     */
    public void setOtherClickListener(View.OnClickListener listener) {
        View otherButton = findViewById(R.id.Layout_Top_Btn_Other);

        // Makes the button visible whatever its layout visibility, then binds the listener; there
        // is no effect if the layout lacks the button.
        if (otherButton != null) {
            otherButton.setVisibility(View.VISIBLE);
            otherButton.setOnClickListener(listener);
        }
    }

    /**
     * 设置后退按钮事件
     *
     * @param listener 单击侦听器
     */
    public void setBackClickListener(View.OnClickListener listener) {
        View backButton = findViewById(R.id.Layout_Top_Btn_Back);

        // Same pattern as setOtherClickListener, applied to the back button.
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(listener);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // this is passed for both arguments; as a LoginCallback.SessionListener, the activity
        // receives onLoginTimeOut, which leads to forceLogout.
        sessionManager = new LoginCallback(this, this);
        dialogUtil = sessionManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        lastPauseTime = System.currentTimeMillis();
    }


    @Override
    public void onResume() {
        super.onResume();

        // 需要检测的页面，判断状态
        if (sessionCheckNeeded && (CoreApplication.getSession() == null || CoreApplication.getSessionToken() == null)) {
            // Either a null session or a null token is enough, and the check repeats on every
            // resume.
            forceLogout();
        }
    }

    /**
     * Empty default for subclasses to override.
     */
    @Override
    public void handleMessage(Message msg) {

    }

    // The older screens' own MyHandler reports here.
    @Override
    public void onHandler(Message msg) {
    }

    /**
     * Timeouts from LoginCallback pass through onSessionTimeout, so a subclass that overrides that
     * one method changes both paths.
     */
    @Override
    public void onLoginTimeOut() {
        onSessionTimeout();
    }

    /**
     * Alias of applyStatusBarStyle.
     */
    public void setStatusFontColor(boolean isBlack) {
        applyStatusBarStyle(isBlack);
    }

    public void setOnBack(View.OnClickListener listener) {
        setBackClickListener(listener);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);

        // Layouts may contain a Layout_Status placeholder at the top, which is sized here to
        // AppState.statusBarHeight so it fills the strip under the transparent bar.
        View statusView = findViewById(R.id.Layout_Status);

        // 5.0以上的Android开启状态栏，5.0以下则去掉
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置状态栏高度
            if (statusView != null) {
                ViewGroup.LayoutParams lp = statusView.getLayoutParams();
                lp.height = AppState.statusBarHeight;

                statusView.setLayoutParams(lp);
            }

            Window window = getWindow();

            // The translucent flag is cleared and the system-bar background flag is added so that
            // setStatusBarColor(TRANSPARENT) below takes effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // 内容延伸至状态栏
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            // 设置状态栏背景透明
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        else {
            // Below Lollipop none of these window flags are set, so the placeholder is removed
            // from the layout.
            if (statusView != null) {
                statusView.setVisibility(View.GONE);
            }
        }
    }

}
