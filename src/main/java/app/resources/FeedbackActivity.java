/*
 * Feedback screen that builds its presenter, styles its input field and send button, and answers
 * result messages with confirmation dialogs.
 */
package app.resources;

import android.content.DialogInterface;
import android.os.Message;

import com.telnelix.phonebak.R;

public class FeedbackActivity extends BaseActivityPresenter<FeedbackPresenter, SplashView> {
    public FeedbackActivity(SplashView ui){
        super(ui);
    }
    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        setPageTitle("问题反馈");
        ViewStyler.styleTextView(findView(R.id.Activity_FeedBack_Data));
        ViewStyler.styleButton(findView(R.id.Activity_FeedBack_Send));
    }

    @Override
    public void handleMessage(Message msg) {
        // 811: feedback submitted, 745: submission failed with an error text in obj
        if(msg.what == 811 ){
            // On success, confirming cancels the dialog and then closes the page.
            new AlertDialogBuilder(getContext(),getContext().getString(R.string.Submit_Success))
                    .setConfirmButton((dialog, which) -> dismissDialog(dialog,which),getContext().getString(R.string.Confirm)).show();
        }else if(msg.what == 745){
            // On failure, the message object is cast to String and shown, and confirming only
            // cancels the dialog, so the user stays on the page.
            new AlertDialogBuilder(getContext(),(String)msg.obj)
                    .setConfirmButton((dialog, which) -> dialog.cancel(),getContext().getString(R.string.Confirm)).show();
        }
    }
    private void dismissDialog(DialogInterface dialog,int which){
        dialog.cancel();
        closePage();
    }
}
