/*
 * Binds the send button in the constructor. A click trims the text field and rejects empty text at
 * once with message 745. Otherwise it shows progress and posts the text with the session token on
 * a new thread, hiding progress before it reports the result.
 */
package app.resources;

import android.text.TextUtils;
import android.widget.TextView;

import com.cyrilin.core.CoreApplication;
import com.telnelix.phonebak.R;

/**
 * Sends the feedback page's text to the backend on a worker thread and reports to the page:
 * message 811 when it was accepted, 745 with the error text otherwise.
 */
public class FeedbackPresenter extends ActivityPresenter<FeedbackActivity> {
    public FeedbackPresenter(FeedbackActivity page) {
        super(page);
        page.findView(R.id.Activity_FeedBack_Send).setOnClickListener(v -> submit());
    }

    private void submit() {
        String content = ((TextView) value.findView(R.id.Activity_FeedBack_Data)).getText().toString().trim();
        // Whitespace-only input is trimmed to empty here, so it never reaches the network.
        if (TextUtils.isEmpty(content)) {
            getController().sendMessage(getController().obtainMessage(745, "请输入反馈内容"));
            return;
        }
        getController().showProgress("正在提交");
        // The blocking call in send runs only on this thread, never on the thread that handled the
        // click.
        new Thread(() -> send(content)).start();
    }

    private void send(String content) {
        ApiResponse response = ApiClient.feedback(CoreApplication.getSessionToken(), content);
        getController().hideProgress();
        // Code 0 is the only accepted result; any other code forwards the server's own message
        // text under 745.
        if (response.getCode() == 0) {
            getController().sendEmptyMessage(811);
        } else {
            getController().sendMessage(getController().obtainMessage(745, response.getMessage()));
        }
    }
}
