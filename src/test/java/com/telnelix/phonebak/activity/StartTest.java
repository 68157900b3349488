/*
 * Checks the app's start path inside one Robolectric app, against a local BackendServer that is
 * started before each test and stopped after it. start builds StartActivity, and settle pumps the
 * main looper until either a dialog other than the one seen before appears or a next activity is
 * queued, so assertions run only after the asynchronous load has finished. The tests cover consent
 * (declining, accepting, then a second start), the full permission re-check each time the settings
 * page returns, and a retry after the backend could not be reached. Preferences last for the whole
 * of one test, which is why the second start skips the dialog.
 */
package com.telnelix.phonebak.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import app.resources.ApiClient;
import app.resources.MessageDialog;
import app.resources.MineFragment;
import app.resources.ProtocolDialogBuilder;
import app.resources.TransferFragment;

import backend.BackendServer;

import com.cyrilin.core.CoreApplication;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.newPhone.RadarConnectActivity;
import com.telnelix.phonebak.activity.oldPhone.OldSelectSendActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** J0: the consent dialog on a first start, then MainActivity with its three tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // The version file is read from a path relative to the working directory; the server's
        // other files go in the temporary folder, which the rule deletes after the test.
        server = MineTestSupport.startServer(new File("stubs/backend/version.json"), tmp.getRoot());
    }

    @After
    public void stopServer() {
        // Runs even when a test fails, so the server's port is released before the next test.
        MineTestSupport.stopBackend(server);
    }

    /** Starts StartActivity and waits until its load has shown a dialog or started the next page. */
    private StartActivity start() throws InterruptedException {
        // Dialogs are compared by identity, so the latest dialog is noted before the start; at a
        // first start it may be null.
        Dialog before = ShadowDialog.getLatestDialog();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        settle(activity, before);
        return activity;
    }

    private static void settle(StartActivity activity, Dialog before) throws InterruptedException {
        // At most 200 rounds of about 20 ms, roughly 4 seconds. peek leaves the intent in place,
        // so a test can still take it afterwards with getNextStartedActivity.
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == before
                && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            // Sleeping before idle gives the background load time to post its result to the main
            // looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void consentThenMainWithThreeTabs() throws Exception {
        StartActivity first = start();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // declining asks again, and nothing is stored
        consent.findViewById(R.id.Layout_Tip_DiaLog_Close).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(consent, again);
        assertTrue(again.isShowing());
        assertFalse(CoreApplication.getPreferences().contains("isProtocol"));
        // only the first dialog has working links to the two pages
        assertEquals(View.VISIBLE, consent.findViewById(R.id.Layout_Tip_DiaLog_Privacy).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.Layout_Tip_DiaLog_Privacy).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.Layout_Tip_DiaLog_Authorization).getVisibility());

        // OK stores isProtocol as true, starts MainActivity and finishes StartActivity, all of
        // which the following lines check.
        again.findViewById(R.id.Layout_Tip_DiaLog_OK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CoreApplication.getPreferences().getBoolean("isProtocol", false));
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());

        // MainActivity is built from the very intent StartActivity sent, so it gets the same
        // extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.currentFragment instanceof TransferFragment);
        assertNotNull(main.findViewById(R.id.Fragment_Main_Btn_Old_Phone));
        // Btn2 switches from the default TransferFragment to MineFragment; a non-null view shows
        // that the fragment's view was created.
        main.findViewById(R.id.Activity_Main_Layout_Btn2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.currentFragment instanceof MineFragment);
        assertNotNull(main.currentFragment.getView());

        // a second start goes straight on
        Dialog last = ShadowDialog.getLatestDialog();
        StartActivity second = start();
        assertEquals(last, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oldAndNewPhoneAskPermissionsAndSettingsReturnRechecksThemAll() throws Exception {
        // Marks consent as already given, as the OK in the test above does, so the permission path
        // can be tested on its own.
        CoreApplication.getPreferences().edit().putBoolean("isProtocol", true).apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.Fragment_Main_Btn_Old_Phone).performClick();
        // Clicking OK on the shown dialog stores isPermissionDefault and requests 7 permissions in
        // a single request.
        ShadowDialog.getLatestDialog().findViewById(R.id.Layout_Tip_DiaLog_OK).performClick();
        assertTrue(CoreApplication.getPrefs().contains("isPermissionDefault"));
        assertEquals(7, shadowOf(main).getLastRequestedPermission().requestedPermissions.length);
        // Throws away whatever the click started, so the nulls below reflect only the re-checks.
        shadowOf(main).getNextStartedActivity();

        // back from the settings page (10001): the full set is re-checked, and the old-phone page opens only once
        // storage, contacts and call log are all granted
        main.onActivityResult(10001, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        // Storage and package-query permissions, an external folder and the
        // MANAGE_EXTERNAL_STORAGE app op are granted, but contacts and call log are still missing,
        // so the next re-check must open nothing either.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.QUERY_ALL_PACKAGES);
        AppOpsManager appOps = main.getSystemService(AppOpsManager.class);
        ShadowEnvironment.addExternalDir(tmp.newFolder("sdcard").getPath());
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), main.getPackageName(), AppOpsManager.MODE_ALLOWED);
        main.onActivityResult(10001, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG);
        // Only after the contact and call-log permissions are added does the re-check open
        // OldSelectSendActivity.
        main.onActivityResult(10001, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OldSelectSendActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the new phone opens at once now that everything is granted
        main.findViewById(R.id.Fragment_Main_Btn_New_Phone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RadarConnectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableBackendOffersRetryThenConsent() throws Exception {
        // Nothing is expected to listen on port 1 of the loopback address, so the load fails
        // quickly and a MessageDialog offers a retry.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:1");
        StartActivity activity = start();
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed instanceof MessageDialog);

        // The URL is switched back before OK is clicked, so the retry is expected to reach the
        // running server and go on to the consent dialog.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.getBaseUrl());
        failed.findViewById(R.id.Layout_Tip_DiaLog_OK).performClick();
        // Settling against the failed dialog stops the loop as soon as the consent dialog replaces
        // it.
        settle(activity, failed);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProtocolDialogBuilder);
    }
}
