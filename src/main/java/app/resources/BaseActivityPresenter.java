/*
 * Turns a page into a presenter with a model, a message handler and title-bar helpers. The
 * constructor builds the toaster from the view's activity. onCreate builds the model with
 * createPresenter and then runs the view-setup hooks. After that, the lifecycle hooks and handler
 * messages go on to the model, but only when it is an ActivityPresenter. Every page access
 * (activity, context, intent, views, extras) reads through value, so value must be set for the
 * presenter's whole life.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telnelix.phonebak.R;

/**
 * A page's presenter: value is the page (a BActivity), navigator the model that createPresenter
 * returns, toaster the page's UI handler, whose messages reach handleMessage.
 * BActivity calls onCreate once the layout is set, then the lifecycle hooks.
 */
public class BaseActivityPresenter<M extends BasePresenter, V extends SplashView> extends BasePresenter<V>
        implements ActivityHost, LoginCallback.SessionListener {
    /**
     * Null until onCreate runs, and null for good when createPresenter is not overridden; every
     * forwarding hook checks its type, so a null model makes them do nothing.
     */
    public M navigator;
    public Toaster toaster;

    public BaseActivityPresenter(V view) {
        super(view);
        // Needs view.getActivity() to return an activity already at construction, before onCreate.
        toaster = new Toaster(view.getActivity(), this);
    }

    /** The model of this page; null when it has none. */
    public M createPresenter() {
        return null;
    }

    public void onCreate() {
        // The model is built before initViews, so a subclass's onInitViews can already use it.
        navigator = createPresenter();
        initViews();
    }

    // initViews, initView and onInitViews are one hook under three names: each runs the next.
    public void initViews() {
        initView();
    }

    public void initView() {
        onInitViews();
    }

    public void onInitViews() {
    }

    public void onStart() {
        // Only start, stop, destroy and messages reach the model; onResume and onPause are never
        // forwarded.
        if (navigator instanceof ActivityPresenter) {
            ((ActivityPresenter<?>) navigator).onStart();
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
        if (navigator instanceof ActivityPresenter) {
            ((ActivityPresenter<?>) navigator).onStop();
        }
    }

    public void onDestroy() {
        if (navigator instanceof ActivityPresenter) {
            ((ActivityPresenter<?>) navigator).onDestroy();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** True when the presenter has handled the back press. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {
        // When the model is not an ActivityPresenter, a message sent through the toaster is
        // dropped here.
        if (navigator instanceof ActivityPresenter) {
            ((ActivityPresenter<?>) navigator).handleMessage(msg);
        }
    }

    @Override
    public void onSessionTimeout() {
    }

    @Override
    public AppCompatActivity getActivity() {
        return value.getActivity();
    }

    public AppCompatActivity getHostActivity() {
        return getActivity();
    }

    public Context getContext() {
        return value.getContext();
    }

    public Intent getIntent() {
        return value.getIntent();
    }

    @Override
    public Navigator getNavigator() {
        // Returns the toaster, not the navigator field; Toaster is what fills the Navigator role
        // here.
        return toaster;
    }

    public Toaster getCallback() {
        return toaster;
    }

    public Object getObject(String key) {
        return value.getObject(key);
    }

    public <T extends View> T findViewById(int id) {
        return value.findView(id);
    }

    public <T extends View> T findView(int id) {
        return value.findView(id);
    }

    // finishPage, closePage and finish all end the page.
    public void finishPage() {
        getActivity().finish();
    }

    public void closePage() {
        finishPage();
    }

    public void finish() {
        finishPage();
    }

    public void setPageTitle(String title) {
        // A layout without the title view is skipped silently instead of failing.
        TextView titleText = findView(R.id.Layout_Top_Txt_Title);
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /** Shows or hides the top bar, the parent of the title text. */
    public void setTitleBarVisible(boolean visible) {
        View titleText = findView(R.id.Layout_Top_Txt_Title);
        // GONE also removes the bar's space from the layout, unlike INVISIBLE.
        if (titleText != null && titleText.getParent() instanceof View) {
            ((View) titleText.getParent()).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        View backButton = findView(R.id.Layout_Top_Btn_Back);
        if (backButton != null) {
            // Setting a listener always shows the button, even when the listener passed is null.
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(listener);
        }
    }
}
