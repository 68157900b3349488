/*
 * Base activity that ties a screen to a presenter: on creation it inflates the subclass's layout,
 * then asks the subclass for its presenter, and it forwards pause and resume to that presenter. As
 * the BaseView it hands out itself as context and host activity, and finishes itself on request.
 */
package com.cyrilin.core.ui.fragmentActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;

import xxx.BasePresenter;
import xxx.PageController;
import xxx.BaseView;

public abstract class BFActivity<T extends BasePresenter> extends FragmentActivity implements BaseView
{
  public T presenter;
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(this.getLayoutId());
    // Runs after setContentView, so views are already inflated when the subclass builds the
    // presenter.
    presenter = this.createPresenter();
  }

  @LayoutRes
  public abstract int getLayoutId();

  public abstract T createPresenter();

  @Override
  public void onPause()
  {
    super.onPause();
    // Relies on presenter having been set in onCreate, which the activity lifecycle runs before
    // onPause and onResume.
    this.presenter.onPause();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    this.presenter.onResume();
  }

  @Override
  public Context getViewContext()
  {
    return this;
  }

  @Override
  public Activity getHostActivity()
  {
    return this;
  }

  @Override
  public PageController getPageController()
  {
    return this.obtainPageController();
  }

  @Override
  public void finishView()
  {
    finish();
  }

  @Override
  public Intent getIntent()
  {
    return super.getIntent();
  }

  @Override
  public <T extends View> T findView(int id)
  {
    // This T is the method's own type parameter, not the presenter type; the cast is unchecked, so
    // a wrong type only fails where the caller uses the result.
    return findViewById(id);
  }
}
