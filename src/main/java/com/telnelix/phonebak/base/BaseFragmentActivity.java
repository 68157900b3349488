/*
 * Hosts fragments in one container and moves between them in two ways that share currentFragment.
 * showFragment and showFragmentInContainer remove the current fragment and push it on a private
 * stack. popFragment or goBack then removes the current one, adds back the stack's top and can
 * pass a result to it. switchFragment instead hides the current fragment and shows or adds the
 * target, so switched fragments stay added. fragmentManager is set in onCreate and containerId by
 * the subclass, and both must be in place before any navigation call.
 */
package com.telnelix.phonebak.base;

import android.content.Context;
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

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import common.AppFragment;
import app.resources.AppState;
import app.resources.LoginCallback;

import com.telnelix.phonebak.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 所有Fragment的Activity
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements LoginCallback.SessionListener {
    /**
     * Application context, set in onCreate.
     */
    public Context appContext;                            // 应用程序全局变量
    /**
     * Set in onCreate; every navigation method begins its transaction on it.
     */
    public FragmentManager fragmentManager;
    public LoginCallback sessionManager;
    /** The older fragments' handler (base/BaseFragment reaches it through setParent). */
    public MyHandler myHandler;
    /**
     * showFragmentInContainer pushes and popFragment pops.
     */
    private Stack<AppFragment> backStack = new Stack<>();
    /** The fragments switchFragment has already added. */
    private List<AppFragment> switchedFragments = new ArrayList<>();
    /**
     * 0 until a subclass sets it; showFragment, goBack and switchFragment all use it.
     */
    public @IdRes int containerId;
    /**
     * The fragment most recently added, added back or shown by any navigation method; null once
     * popFragment empties the stack.
     */
    public AppFragment currentFragment;

    /**
     * 应用状态栏样式
     */
    public void applyStatusBarStyle(boolean isBlack){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isBlack) {
                // As in BaseActivity, this replaces the flags set in setContentView, and the
                // dark-icon case drops LAYOUT_STABLE.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);   // 状态栏使用深色图标
            }
            else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN       // 将Activity的中显示区域延伸至状态栏
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }

        // 设置后退按钮
        View backButton = findViewById(R.id.Layout_Top_Btn_Back);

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

    /**
     * 显示Fragment到指定容器中
     *
     * @param fragment      新的Fragment
     * @param noBackStack   表示当前Fragment不需要加入回退栈中
     * @param id            容器id
     */
    public void showFragmentInContainer(AppFragment fragment, boolean noBackStack, @IdRes int id) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);

        // Trace: with A current, showing B pushes A and makes B current; showing C with
        // noBackStack true removes B without pushing it, so goBack from C returns straight to A.
        if (currentFragment != null) {
            transaction.remove(currentFragment);

            if (!noBackStack) {
                backStack.push(currentFragment);
            }
        }

        fragment.attachActivity(this);
        transaction.add(id, fragment);

        transaction.commit();

        // currentFragment changes at once, although commit only schedules the transaction, so it
        // names the new fragment before that fragment is actually added.
        currentFragment = fragment;
    }

    /**
     * 回退
     */
    public void goBack() {
        popFragment(containerId);
    }

    /**
     * 切换Fragment，这里带入动画和隐藏
     *
     * @param fragment  要显示的fragment
     * @param hide      进入动画，与show均大于0时生效
     * @param show      退出动画，与hide均大于0时生效
     */
    public void switchFragment(AppFragment fragment, int hide, int show) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Custom animations apply only when both ids are positive, e.g. 0 for either skips them;
        // the pop animations are fixed.
        if (hide > 0 && show > 0) {
            transaction.setCustomAnimations(hide, show, R.anim.activity_in_left, R.anim.activity_out_right);
        }

        if (currentFragment != null) {
            // Hiding keeps the fragment added, unlike the remove in showFragmentInContainer, and
            // onHide is called right away, before the commit runs.
            transaction.hide(currentFragment);
            currentFragment.onHide();
        }

        // A fragment switched to before is only shown again. Entries are never removed, so the
        // list keeps every switched-to fragment.
        if (switchedFragments.contains(fragment)) {
            // contains matches by instance, since Fragment.equals is identity; switching to the
            // current fragment hides and shows it in one transaction, calling onHide then onShow.
            transaction.show(fragment);
            fragment.onShow();
        }
        else {
            switchedFragments.add(fragment);

            fragment.attachActivity(this);

            // New fragments always go into containerId, not a container passed in.
            transaction.add(containerId, fragment);
        }

        transaction.commit();

        currentFragment = fragment;
    }

    /**
     * 显示Fragment到默认容器中
     *
     * @param fragment      新的Fragment
     * @param noBackStack   表示当前Fragment不需要加入回退栈中
     */
    public void showFragment(AppFragment fragment, boolean noBackStack) {
        showFragmentInContainer(fragment, noBackStack, containerId);
    }

    public void popFragment(@IdRes int id) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // With no current fragment nothing is committed and the call has no effect.
        if (currentFragment != null) {
            transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out);

            transaction.remove(currentFragment);

            // With an empty stack the current fragment is still removed, leaving the container
            // empty and no fragment current.
            if (!backStack.isEmpty()) {
                AppFragment fragment = backStack.pop();

                // The popped fragment was removed when it was pushed, so it is added again, into
                // the id passed in.
                transaction.add(id, fragment);

                // 上一个页面给下一页面回传数据
                if (currentFragment.hasResult()) {
                    // Runs before the commit, so the returning fragment receives the result before
                    // it is added back.
                    fragment.onFragmentResult(currentFragment.getRequestCode(), currentFragment.getResultCode(), currentFragment.getResultData());
                }

                currentFragment = fragment;
            } else {
                currentFragment = null;
            }

            transaction.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appContext = this.getApplicationContext();

        // Every navigation method needs this, so none may run before onCreate.
        fragmentManager = getSupportFragmentManager();
    }

    /**
     * Empty default for subclasses to override.
     */
    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);

        View statusView = findViewById(R.id.Layout_Status);

        // 5.0以上的Android开启状态栏，5.0以下则去掉
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The flag changes let setStatusBarColor(TRANSPARENT) take effect; the placeholder is
            // sized after them, with the same result as in BaseActivity.
            Window window = getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // 内容延伸至状态栏
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            // 设置状态栏背景透明
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

            // 设置状态栏高度
            if (statusView != null) {
                ViewGroup.LayoutParams lp = statusView.getLayoutParams();
                // Sized to AppState.statusBarHeight so it fills the strip under the transparent
                // status bar.
                lp.height = AppState.statusBarHeight;

                statusView.setLayoutParams(lp);
            }
        }
        else {
            // Below Lollipop the placeholder is removed from the layout.
            if (statusView != null) {
                statusView.setVisibility(View.GONE);
            }
        }
    }
}
