/*
 * Shows a login dialog with name and password fields and four buttons. Pressing login checks both
 * field lengths, shows progress through the callback, and runs the login request on a new thread.
 * The result is reported through the callback, and on success the dialog closes and the owning
 * activity finishes. The other buttons cancel the dialog and either open the contact screen or a
 * register dialog that shares the same activity and callback.
 */
package app.resources;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.cyrilin.core.CoreApplication;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.ContactActivity;

public class LoginDialog extends Dialog implements android.view.View.OnClickListener
{
    //控件声明
    private LoginCallback listener;       //回调监听事件
    /**
     * Host for started activities; it is finished after a successful login.
     */
    private Activity      activity;       //所属活动
    private View          rootView;       //窗体布局
    private EditText      nameEdit;       //用户名
    private EditText      pwdEdit;        //密码

    //执行登入动作
    private void doLogin()
    {
        //发送登入请求
        ApiResponse r = ApiClient.login(
                AppState.deviceId,
                nameEdit.getText().toString(),
                pwdEdit.getText().toString());
        // Runs on the thread started by checkInput, so the callback is invoked off the UI thread.
        // Progress is hidden before the result is checked, so it clears on both failure and
        // success.
        listener.hideProgress();

        //网络错误
        String msg = Analytics.getErrorMessage(r);
        // A non-null message means the login failed; the dialog stays open so the user can retry.
        if (msg != null)
        {
            listener.showToast(msg);
            return;
        }

        //登入成功
        listener.showToast("登陆成功");
        // The dialog is cancelled before the activity finishes, so it is not left attached to a
        // finishing activity.
        cancel();
        activity.finish();
    }

    //检测输入合法性
    private void checkInput()
    {
        //检测用户
        if (nameEdit.length() < 6 || nameEdit.length() > 12)
        {
            // Only one error is shown at a time. A 5-character name stops here before the password
            // is checked; lengths of 6 and 12 both pass.
            nameEdit.setError("请输入6-12位用非中文用户名");
            return;
        }

        //检测密码
        if (pwdEdit.length() < 6 || pwdEdit.length() > 12)
        {
            pwdEdit.setError("请输入6-12位数字密码");
            return;
        }

        //开始请求登陆
        listener.showProgress("请稍后");
        // Each press that passes validation starts a new thread, which keeps the network call off
        // the UI thread.
        new Thread(() -> doLogin()).start();
    }

    //初始化对话框
    private void initViews()
    {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout params come from the setContentView call
        // below.
        rootView = inflater.inflate(R.layout.layouty_login, null);
        // Window features must be requested before setContentView, so this line has to stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(rootView, new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.windowAnimations = R.style.DialogAnim;
        getWindow().setAttributes(params);

        findViewById(R.id.Layout_Login_Btn_Exit).setOnClickListener(this);
        findViewById(R.id.Layout_Login_Btn_Login).setOnClickListener(this);
        findViewById(R.id.Layout_Login_Btn_Register).setOnClickListener(this);
        findViewById(R.id.Layout_Login_Btn_Contact).setOnClickListener(this);

        // These lookups come after setContentView, since findViewById searches the dialog's
        // content view.
        nameEdit = findViewById(R.id.Layout_Login_Edt_Name);
        pwdEdit  = findViewById(R.id.Layout_Login_Edt_Pwd);
    }

    //登陆对话框
    public LoginDialog(Activity activity, LoginCallback listener)
    {
        super(activity, R.style.Dialog);
        this.listener = listener;
        this.activity = activity;

        // Views are built in the constructor, so the fields are set before show is called.
        initViews();
    }

    //按钮点击处理
    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.Layout_Login_Btn_Exit)
        {
            cancel();
        }
        else if (view.getId() == R.id.Layout_Login_Btn_Contact)
        {
            cancel();
            Intent intent = new Intent(activity, ContactActivity.class);
            // The contact screen is told to start on its own through this extra.
            intent.putExtra("AutoStart", true);
            activity.startActivity(intent);
        }
        else if (view.getId() == R.id.Layout_Login_Btn_Register)
        {
            cancel();
            // The register dialog gets the same activity and callback, so its results reach the
            // same listener.
            new RegisterDialog(activity, listener).show();
        }
        else if (view.getId() == R.id.Layout_Login_Btn_Login)
        {
            checkInput();
        }
    }
}
