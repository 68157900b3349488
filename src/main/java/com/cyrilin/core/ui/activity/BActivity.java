/*
 * Base for pages that hand their work to a presenter of type T. onCreate sets the layout from
 * getLayoutId and then asks createPresenter for the presenter. By default that call falls through
 * createController to createDelegate and ends at null. Every lifecycle, result and back event is
 * forwarded to the presenter after the framework's own call, and each forward is skipped when
 * there is no presenter. The page also serves as the SplashView the presenter uses: it returns
 * itself as activity and context and looks views up in its own layout.
 */
package com.cyrilin.core.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import app.resources.BaseActivityPresenter;
import app.resources.SplashView;

/**
 * A page made of a layout and a presenter (compare fragmentActivity/BFActivity). A subclass names
 * its layout and overrides one of the factories createPresenter, createController or
 * createDelegate: each of them falls back to the next. The presenter is built after
 * setContentView, so the layout exists when it starts.
 */
public abstract class BActivity<T extends BaseActivityPresenter> extends AppCompatActivity implements SplashView {
    /**
     * Stays null when no factory is overridden, which is why every forward below checks it first.
     */
    public T presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        presenter = createPresenter();
        if (presenter != null) {
            presenter.onCreate();
        }
    }

    @LayoutRes
    public abstract int getLayoutId();

    public T createPresenter() {
        return createController();
    }

    public T createController() {
        return createDelegate();
    }

    public T createDelegate() {
        return null;
    }

    /**
     * No values are supplied by default, so every key gives null unless a subclass overrides this.
     */
    @Override
    public Object getObject(String key) {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The presenter returns true to consume back. With no presenter, or a false return, the
        // framework's default back handling runs.
        if (presenter == null || !presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public <V extends View> V findView(int id) {
        return findViewById(id);
    }
}
