/*
 * Opens the legal pages, the contact page and the feedback page under Robolectric with the backend
 * rule in place. Each legal page is checked by its title and by the URL its WebView last loaded,
 * which must be the backend's base URL plus the page's file path. The contact page is checked
 * through its shown texts and the clipboard, and feedback through what the backend recorded.
 */
package com.telnelix.phonebak.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;

import com.telnelix.phonebak.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J12 legal pages and J13 support pages, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)

public class LegalAndSupportPagesTest {
    @Rule
    public final MineTestSupport.Backend backend = new MineTestSupport.Backend();

    @Test
    public void eachLegalPageShowsItsTitleAndAddress() {
        // Each row holds the activity class, the title expected in the top bar, and the path under
        // the backend base URL that the page's WebView should load.
        Object[][] pages = {
                {PrivacyActivity.class, "隐私政策", "/files/privacy.html"},
                {AuthorizationActivity.class, "用户协议", "/files/authorization.html"},
                {PrivacyMemberActivity.class, "会员服务协议", "/files/privacy_member.html"},
                {UseListActivity.class, "个人信息收集清单", "/files/use_list.html"},
                {SDKListActivity.class, "第三方SDK清单", "/files/sdk_list.html"}};
        for (Object[] page : pages) {
            // The cast from Object to Class<Activity> cannot be checked at run time, hence the
            // suppression; every row holds an Activity subclass.
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) page[0]).setup().get();
            assertEquals(page[1], ((TextView) activity.findViewById(R.id.Layout_Top_Txt_Title)).getText().toString());
            WebView web = activity.findViewById(R.id.Activity_Web_WebView);
            assertEquals(backend.server.getBaseUrl() + page[2], shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void contactPageShowsTheServiceDetails() {
        Activity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        String shown = MineTestSupport.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("客服微信：phonebak_service|客服电话：4000000000|服务时间：09:00-21:00"));
        // Tapping the WeChat line copies only the account name, without its label, to the
        // clipboard.
        activity.findViewById(R.id.Activity_Contact_Txt_Wx).performClick();
        assertEquals("phonebak_service", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    @Test
    public void feedbackReachesTheBackend() throws Exception {
        Activity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.Activity_FeedBack_Data)).setText("传输太慢");
        activity.findViewById(R.id.Activity_FeedBack_Send).performClick();
        // Submitting goes through the network, so the test waits for a dialog with the
        // Submit_Success text. The server keeps each piece of feedback as a map with a Content
        // entry.
        MineTestSupport.waitFor(() -> MineTestSupport.texts(ShadowDialog.getLatestDialog()).contains(activity.getString(R.string.Submit_Success)));
        String shown = MineTestSupport.texts(ShadowDialog.getLatestDialog());
        assertTrue(shown, shown.contains(activity.getString(R.string.Submit_Success)));
        assertEquals("传输太慢", backend.server.getFeedback().get(0).get("Content"));
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        Activity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Sending with the field left empty shows a prompt to enter feedback and must leave the
        // backend's feedback list empty.
        activity.findViewById(R.id.Activity_FeedBack_Send).performClick();
        MineTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(MineTestSupport.texts(ShadowDialog.getLatestDialog()).contains("请输入反馈内容"));
        assertTrue(backend.server.getFeedback().isEmpty());
    }
}
