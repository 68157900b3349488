/*
 * Shows a name and password form and, after local length checks, runs a sign-in call on a
 * background thread. The outcome reaches the user through the LoginCallback, which shows toasts
 * and the progress dialog on the main thread. Success closes the dialog and finishes the owning
 * activity.
 */
package app.resources;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.telnelix.phonebak.R;

/**
 * Register dialog opened from LoginDialog: the same checks as signing in. The backend creates the
 * account of a name it does not know at its first sign-in, so registering signs in under the new
 * name and reports the outcome through the callback.
 */
public class RegisterDialog extends Dialog implements View.OnClickListener
{
    private final LoginCallback listener;
    private final Activity activity;
    private final EditText nameEdit;
    private final EditText pwdEdit;

    public RegisterDialog(Activity activity, LoginCallback listener)
    {
        super(activity, R.style.Dialog);
        this.listener = listener;
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_register);
        findViewById(R.id.Layout_Register_Btn_Register).setOnClickListener(this);
        findViewById(R.id.Layout_Register_Btn_Exit).setOnClickListener(this);
        nameEdit = findViewById(R.id.Layout_Register_Edt_Name);
        pwdEdit  = findViewById(R.id.Layout_Register_Edt_Pwd);
    }

    /**
     * Runs on the thread started by onClick; a null message from Analytics.getErrorMessage means
     * success, and anything else is shown as a toast and leaves the dialog open for another try.
     */
    private void doRegister()
    {
        String msg = Analytics.getErrorMessage(ApiClient.login(AppState.deviceId, nameEdit.getText().toString(), pwdEdit.getText().toString()));
        // The progress dialog opened in onClick is hidden on both outcomes, before the toast.
        listener.hideProgress();
        if (msg != null)
        {
            listener.showToast(msg);
            return;
        }
        listener.showToast("注册成功");
        cancel();
        activity.finish();
    }

    @Override
    public void onClick(View view)
    {
        // Exit only closes the dialog. Otherwise the name is checked before the password, so only
        // the first failing field gets an error; both must be 6 to 12 characters inclusive, so a
        // 5-character name is refused and a 12-character one passes.
        if (view.getId() == R.id.Layout_Register_Btn_Exit)
        {
            cancel();
        }
        else if (nameEdit.length() < 6 || nameEdit.length() > 12)
        {
            nameEdit.setError("请输入6-12位用非中文用户名");
        }
        else if (pwdEdit.length() < 6 || pwdEdit.length() > 12)
        {
            pwdEdit.setError("请输入6-12位数字密码");
        }
        else
        {
            // The progress is posted before the thread starts, so it is queued ahead of the hide
            // from doRegister.
            listener.showProgress("请稍后");
            new Thread(this::doRegister).start();
        }
    }
}
