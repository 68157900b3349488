/*
 * Base fragment that routes its messages, toasts and navigation through the host
 * BaseFragmentActivity given by setParent, using that activity's myHandler and fragment manager.
 * Screens are swapped by replacing the container whose id is in parentLayout, and that id is
 * copied into each fragment opened from here. A request code can be carried along for results. A
 * result handed in through setFragmentResult is held until the next onResume and then passed to
 * onFragmentResult. setParent must run before any message or navigation method, since those
 * dereference parent without a check.
 */
package com.telnelix.phonebak.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telnelix.phonebak.R;
import com.telnelix.phonebak.TLog;

public abstract class BaseFragment extends Fragment implements MyHandler.IMyHandler {
    /**
     * Container view id that show() replaces; copying it into each child keeps every screen of one
     * flow in the same container.
     */
    public int parentLayout;


    /**
     * Starts true and is false from onPause until onResume; the send methods drop messages while
     * it is false.
     */
    private boolean isActive = true;
    /**
     * View returned by onCreateView; subclasses must assign it before that call returns, or the
     * fragment has no view and findViewById yields null.
     */
    protected View bindView;
    protected Context context;

    private int resultCode = 0, requestCode = 0;
    private boolean isNeedResult = false;
    private Intent resultData;
    private BaseFragmentActivity parent;

    // Result delivered to this fragment, replayed in onResume
    private int saveResultCode = 0, saveRequestCode = 0;
    private boolean saveIsNeedResult = false;
    private Intent saveResultData;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return bindView;
    }

    public void onShow() {

    }

    public void onHide() {

    }


    /**
     * Casts the host to BaseFragmentActivity, so it throws ClassCastException under any other host
     * activity.
     */
    public void setStatusFontColor(boolean isDarkIcon) {
        ((BaseFragmentActivity) getActivity()).applyStatusBarStyle(isDarkIcon);
    }

    public void setOnBack(View.OnClickListener onClickListener) {
        View back = findViewById(R.id.Layout_Top_Btn_Back);
        if (back != null) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(onClickListener);
        }
    }

    public void setTopTitle(String value) {
        TextView title = findViewById(R.id.Layout_Top_Txt_Title);
        if (title != null) {
            title.setText(value);
        }
    }

    public void setOtherTitle(String value) {
        TextView title = findViewById(R.id.Layout_Top_Txt_OtherTitle);
        if (title != null) {
            title.setText(value);
        }
    }

    public void setOnOther(View.OnClickListener onClickListener) {
        View back = findViewById(R.id.Layout_Top_Btn_Other);
        if (back != null) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(onClickListener);
        }
    }

    public void toast(String text) {
        this.getMyHandler().toast(text);
    }

    /**
     * Searches only bindView, not the activity, and returns null until bindView is set, which
     * turns the top-bar setters into no-ops.
     */
    public <T extends View> T findViewById(int id) {
        if (bindView != null) {
            return bindView.findViewById(id);
        }
        return null;
    }

    public void setParent(BaseFragmentActivity parent) {
        this.parent = parent;
    }

    @Override
    public void onResume() {
        // Set before the replay below so that messages sent from onFragmentResult are not dropped.
        isActive = true;
        super.onResume();

        TLog.i(this.getClass().getSimpleName() + "-onResume");
        // The flag is cleared on delivery, so a saved result reaches the fragment once.
        if (saveIsNeedResult) {
            saveIsNeedResult = false;
            onFragmentResult(saveRequestCode, saveResultCode, saveResultData);
        }
    }

    @Override
    public void onPause() {
        isActive = false;
        super.onPause();
        TLog.i(this.getClass().getSimpleName() + "-onPause");
    }

    @Override
    public void onHandler(Message message) {

    }

    /**
     * Drops the message silently while paused; toast, obtainMessage and getMyHandler do not check
     * isActive.
     */
    public void sendMessage(Message message) {
        if (isActive) {
            parent.myHandler.sendMessage(message);
        }
    }

    public Message obtainMessage(int what, Object value) {
        return parent.myHandler.obtainMessage(what, value);
    }

    public void sendMessage(int what, Object value) {
        if (isActive) {
            parent.myHandler.sendMessage(parent.myHandler.obtainMessage(what, value));
        }
    }

    public void sendEmptyMessage(int what) {
        if (isActive) {
            parent.myHandler.sendEmptyMessage(what);
        }
    }

    public MyHandler getMyHandler() {
        return parent.myHandler;
    }

    protected void removeFragment() {
        // Pops the top back-stack entry, which exists only when a fragment was shown with back set
        // to true; the pop runs asynchronously.
        parent.getSupportFragmentManager().popBackStack();
    }

    protected void showFragment(BaseFragment fragment, boolean back) {
        fragment.parentLayout = parentLayout;
        // Clears a request flag left from an earlier use of the same fragment instance.
        fragment.setNeedResult(false);

        show(fragment, back);
    }

    protected void showFragmentForResult(BaseFragment fragment, int requestCode, boolean back) {
        fragment.parentLayout = parentLayout;
        // Marks the child as owing a result for requestCode, which can be read back through
        // getRequestCode and isNeedResult.
        fragment.setRequestCode(requestCode);
        fragment.setNeedResult(true);
        show(fragment, back);
    }

    /** Puts the fragment in this one's container; with back, this one comes back on the back key. */
    private void show(BaseFragment fragment, boolean back) {
        fragment.setParent(parent);
        // parentLayout must be a real container id, because replace rejects 0; whatever fragment
        // currently sits in that container is removed.
        androidx.fragment.app.FragmentTransaction transaction = parent.getSupportFragmentManager().beginTransaction().replace(parentLayout, fragment);
        if (back) {
            transaction.addToBackStack(null);
        }
        // commit is asynchronous and throws IllegalStateException if the host has already saved
        // its state.
        transaction.commit();
    }

    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        // The default only forwards to Fragment.onActivityResult; subclasses override it to
        // receive results replayed in onResume.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setFragmentResult(int requestCode, int resultCode, Intent data) {
        // A second call before the next onResume overwrites the saved result, so only the latest
        // one is delivered.
        saveIsNeedResult = true;
        saveRequestCode = requestCode;
        saveResultCode = resultCode;
        saveResultData = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public boolean isNeedResult() {
        return isNeedResult;
    }

    public void setNeedResult(boolean needResult) {
        isNeedResult = needResult;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getResultData() {
        return resultData;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultData(Intent resultData) {
        this.resultData = resultData;
    }

    public boolean isActive() {
        return isActive;
    }
}
