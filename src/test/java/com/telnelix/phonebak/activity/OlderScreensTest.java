package com.telnelix.phonebak.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.resources.LoginDialog;
import backend.BackendServer;

import com.telnelix.phonebak.R;
import com.telnelix.phonebak.base.BaseFragmentActivity;
import com.telnelix.phonebak.base.MyHandler;
import com.telnelix.phonebak.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The older version's screens (issue 14): QR pairing of two instances, and the other older screens open. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
    /** A host for the older fragments, as the older main screen was. */
    public static class Host extends BaseFragmentActivity {
        @Override
        public void onSessionTimeout() {
        }
    }

    @Test
    public void olderScreensOpen() throws Exception {
        assertNotNull(Robolectric.buildActivity(TestActivity.class).setup().get().findViewById(R.id.Activity_Test_RippleBackground));
        assertTrue(!Robolectric.buildActivity(WhiteActivity.class).setup().get().isFinishing());

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        new LoginDialog(host, host.sessionManager).show();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.Layout_Login_Btn_Contact));

        BackendServer backend = MineTestSupport.startBackend(RuntimeEnvironment.getApplication().getFilesDir());
        try {
            MineFragment mine = new MineFragment();
            host.myHandler = new MyHandler(host, mine);
            mine.setParent(host);
            host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, mine).commitNow();
            TextView time = mine.getView().findViewById(R.id.Fragment_Mine_Layout_Txt_Time);
            MineTestSupport.waitFor(() -> time.getVisibility() == View.VISIBLE);
            assertEquals("立即激活", time.getText().toString());
        } finally {
            MineTestSupport.stopBackend(backend);
        }
    }
}
