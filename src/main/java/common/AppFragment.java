/*
 * Fragment base that keeps a root view, the host context and a link to its BaseFragmentActivity.
 * onCreate records the context and calls initData before any view exists, and onCreateView hands
 * back whatever rootView the subclass filled. Visibility flows from onResume or the host's onShow
 * into onVisible and then refresh. A small request and result record is kept for the host to read.
 * The title, action and status bar helpers look up views in the fragment or in its host.
 */
package common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.resources.LoginCallback;

import com.telnelix.phonebak.R;
import com.telnelix.phonebak.base.BaseFragmentActivity;

/**
 * A fragment shown by a BaseFragmentActivity (base/BaseFragment is the older one). A subclass
 * inflates its layout into rootView in onCreateView and returns super.onCreateView. Messages sent
 * through getUiHandler reach the activity, which hands them to its current fragment's
 * handleMessage.
 */
public class AppFragment extends Fragment {
    public View rootView;
    /** The host activity, from onCreate on. */
    public Context context;
    private BaseFragmentActivity parent;

    private int requestCode = 0, resultCode = 0;
    private boolean needResult = false;
    private Intent resultData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before onCreateView, so it can use context but rootView is still null and
        // findView returns null there.
        context = getActivity();
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns null unless the subclass set rootView first, and a null return leaves the
        // fragment without a view.
        return rootView;
    }

    public void attachActivity(BaseFragmentActivity activity) {
        this.parent = activity;
    }

    /** The host activity's UI handler; null before the fragment is attached. */
    public LoginCallback getUiHandler() {
        // parent is set only by attachActivity, not by the framework's attach, so a fragment never
        // passed to attachActivity always gets null here.
        return parent == null ? null : parent.sessionManager;
    }

    public <T extends View> T findView(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public void handleMessage(Message msg) {
    }

    public void initData() {
    }

    /** A fragment that comes to the front visible (first shown, or its host resumed) refreshes too. */
    @Override
    public void onResume() {
        super.onResume();
        // A fragment added hidden does not refresh on resume; it refreshes through onShow when it
        // is revealed.
        if (!isHidden()) {
            onVisible();
        }
    }

    /** Called by the host when a hidden fragment is shown again. */
    public void onShow() {
        onVisible();
    }

    public void onHide() {
    }

    public void onVisible() {
        refresh();
    }

    public void refresh() {
    }

    public void checkInstant() {
    }

    public void onDataRefresh() {
    }

    public void setTitle(String title) {
        // Looks only in the fragment's own rootView, so it does nothing before onCreateView or
        // when the layout has no title view.
        TextView titleText = findView(R.id.Layout_Top_Txt_Title);
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /** Sets the host page's top title (the fragment's own layout has none). */
    public void setTitleText(String title) {
        TextView titleText = getActivity() == null ? null : getActivity().findViewById(R.id.Layout_Top_Txt_Title);
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /** Shows the top bar's other button with this listener. */
    public void setActionClickListener(View.OnClickListener listener) {
        View other = findView(R.id.Layout_Top_Btn_Other);
        if (other != null) {
            // The button is made visible on each call, and nothing here hides it again.
            other.setVisibility(View.VISIBLE);
            other.setOnClickListener(listener);
        }
    }

    /** Status bar icons dark (true) or light (false), with the top bar to match. */
    public void updateHeader(boolean isBlack) {
        // With any other host, or no host, the status bar is left unchanged.
        if (getActivity() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) getActivity()).applyStatusBarStyle(isBlack);
        }
    }

    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
    }

    public boolean hasResult() {
        return needResult;
    }

    public void setNeedResult(boolean needResult) {
        this.needResult = needResult;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getResultData() {
        return resultData;
    }

    public void setResult(int resultCode, Intent data) {
        // Stores both values together; needResult is a separate flag set through setNeedResult.
        this.resultCode = resultCode;
        this.resultData = data;
    }
}
