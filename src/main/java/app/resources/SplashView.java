/*
 * Lets a presenter reach its page's activity, context, intent, views and named objects without the
 * activity class; findView returns whatever view type the caller expects.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** A page as its presenter sees it; BActivity is one. */
public interface SplashView {
    AppCompatActivity getActivity();

    Context getContext();

    Intent getIntent();

    <T extends View> T findView(int id);

    /** An object the page hands to its presenter by name (e.g. "LoaderManager"), or null. */
    Object getObject(String key);
}
