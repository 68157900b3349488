/*
 * Hosts three tab fragments under a bottom menu and gates the first tab and other actions behind
 * runtime and all-files storage permission prompts. While visible, it runs a background thread
 * that exchanges a numeric password over UDP. Menu clicks go through switchTab, which either swaps
 * fragments with a direction-based slide or asks for storage access and later comes back through
 * message 919 to handleMessage. Permission outcomes arrive in onRequestPermissionsResult and
 * onActivityResult, and both re-enter the request methods with a status code that decides whether
 * a dialog, the settings screen or nothing comes next. onResume starts the UDP thread and onPause
 * stops it, and every other message is forwarded to the current fragment.
 */
package com.telnelix.phonebak.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources.AppInitializer;
import app.resources.AppSettingsHelper;
import app.resources.AppState;
import app.resources.Analytics;
import app.resources.LogUtils;
import app.resources.MessageDialog;
import app.resources.MineFragment;
import app.resources.Navigator;
import app.resources.PermissionChecker;
import app.resources.PermissionHelper;
import app.resources.PwdCodec;
import app.resources.PwdSession;
import app.resources.TabFragment;
import app.resources.TransferFragment;
import app.resources.UdpMulticastClient;
import app.resources.WebCrtFragment;

import com.cyrilin.core.CoreApplication;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Index 0 is the unselected label color and index 1 the selected one, as read by
     * updateTabStatus.
     */
    private String[] textColors = new String[]{"#666666", "#7056ff"};
    /**
     * Pressed and normal icons are indexed by tab position, matching menuBtns, menuImgs, menuTxts
     * and tabFragments, so all of these arrays must keep the same three-slot order.
     */
    private int[] menuPressIcons = new int[]{R.drawable.menu_log_press, R.drawable.menu_transfer_press, R.drawable.menu_me_press};
    private int[] menuNormalIcons = new int[]{R.drawable.menu_log_normal, R.drawable.menu_transfer_normal, R.drawable.menu_me_normal};
    private View[] menuBtns = new View[3];
    private ImageView[] menuImgs = new ImageView[3];
    private TextView[] menuTxts = new TextView[3];
    /**
     * Starts at 1, so the middle tab is selected when the activity opens; switchTab compares
     * against it to pick the slide direction and to ignore clicks on the tab already shown.
     */
    public int tabIndex = 1;
    private TabFragment[] tabFragments = new TabFragment[3];
    /**
     * Time in milliseconds of the last back press that only showed the exit hint; zero until the
     * first press.
     */
    private long exitTime;

    /**
     * Marks exactly one tab as selected: for index 2 the third icon gets its pressed image and the
     * selected color while tabs 0 and 1 get normal images and the unselected color; an index
     * outside 0 to 2 leaves every tab unselected.
     */
    private void updateTabStatus(int index) {
        for (int i = 0; i < menuBtns.length; i++) {
            if (index == i) {
                menuImgs[i].setImageResource(menuPressIcons[i]);
                menuTxts[i].setTextColor(Color.parseColor(textColors[1]));
            } else {
                menuImgs[i].setImageResource(menuNormalIcons[i]);
                menuTxts[i].setTextColor(Color.parseColor(textColors[0]));
            }
        }
    }

    /**
     * Moving to a higher index slides the new fragment in from the right, a lower one from the
     * left; for example tab 1 to tab 2 uses activity_in_right and activity_out_left. tabIndex and
     * the menu state change only after a real switch, not when the permission path returns early.
     */
    private void switchTab(int index, boolean showPermission) {
        if (tabIndex == index) {
            return;
        }
        // The first tab needs storage access; message 919 switches to it once granted
        if (showPermission && tabFragments[index] instanceof WebCrtFragment) {
            // If storage is already granted this posts 919 at once, and handleMessage calls back
            // here with showPermission false so the check is skipped the second time.
            requestStoragePermissions(919, 0);
            return;
        }
        if (index > tabIndex) {
            switchFragment(tabFragments[index], R.anim.activity_in_right, R.anim.activity_out_left);
        } else {
            switchFragment(tabFragments[index], R.anim.activity_in_left, R.anim.activity_out_right);
        }
        tabIndex = index;
        updateTabStatus(index);
    }

    /**
     * Only one UDP thread is kept; startUdpThread shuts down any previous one before creating the
     * next.
     */
    private UdpPwdThread udpThread;

    private void startUdpThread() {
        stopUdpThread();
        udpThread = new UdpPwdThread();
        udpThread.start();
    }

    /**
     * Does nothing when no thread exists; it is called from onPause on the UI thread while run may
     * still be working on the worker thread.
     */
    private void stopUdpThread() {
        if (udpThread != null) {
            udpThread.shutdown();
            udpThread = null;
        }
    }

    /**
     * Broadcasts the current password on every UDP port and listens for a higher one from other devices.
     */
    public class UdpPwdThread extends Thread implements UdpMulticastClient.OnPacketListener {
        private UdpMulticastClient udpServer;
        /**
         * Guards sessions and the running check in run, so shutdown either sees every session run
         * started or makes run return before starting any.
         */
        public Object lock = new Object();
        /**
         * One PwdSession per entry in AppState.udpPorts, each started with the same encoded
         * password.
         */
        private List<PwdSession> sessions = new ArrayList<>();
        /**
         * Volatile so the worker loop in run sees the false written by shutdown on the UI thread.
         */
        private volatile boolean running = true;

        private UdpPwdThread() {
        }

        /**
         * Clears running first so the retry loop in run stops, then stops every session under the
         * lock and closes the listening client if one was opened.
         */
        public void shutdown() {
            running = false;
            synchronized (lock) {
                for (PwdSession pwdSession : sessions) {
                    pwdSession.stop();
                }
                sessions.clear();
            }
            if (udpServer != null) {
                udpServer.close();
                udpServer = null;
            }
        }

        @Override
        public void onPacket(UdpMulticastClient client, String address, int password) {
            LogUtils.logInfo("收到UDP-PWD:" + password);
            if (password > WebCrtFragment.pwd) {
                WebCrtFragment.pwd = password;
                sessionManager.sendEmptyMessage(113);
            }
        }

        @Override
        public void run() {
            synchronized (lock) {
                // After shutdown no session is started.
                if (!running) {
                    return;
                }
                // The password is encoded once, from its value at the moment the thread starts.
                byte[] buf = PwdCodec.encodePassword(WebCrtFragment.pwd);
                for (int port : AppState.udpPorts) {
                    PwdSession pwdSession = new PwdSession(port, buf);
                    pwdSession.start();
                    sessions.add(pwdSession);
                }
            }

            // Tries each port in order until one client opens, pausing 100 ms after each failure;
            // with three ports that all fail, a pass takes about 300 ms and then repeats until
            // shutdown clears running. Exceptions are printed and the loop retries.
            while (running) {
                try {
                    for (int port : AppState.udpPorts) {
                        LogUtils.logInfo("UDP-PWD服务端启动:" + port);
                        udpServer = new UdpMulticastClient(port, AppState.multicastGroup);
                        if (udpServer.open()) {
                            break;
                        }

                        sleep(100);
                    }

                    // Once a client is open it gets this thread as its packet listener and the
                    // loop ends; run then returns, and the client stays referenced in udpServer
                    // until shutdown closes it.
                    if (udpServer != null && udpServer.isRunning()) {
                        LogUtils.logInfo("UDP-PWDP服务端启动完成:" + udpServer.getPort());
                        udpServer.setListener(this);
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onSessionTimeout() {
    }

    /**
     * Checks storage, contacts and call log permissions, plus QUERY_ALL_PACKAGES and all-files
     * access on Android 11 and later. When everything is held it posts what to sessionManager;
     * otherwise status picks the next step: 0 shows an explanatory dialog, 1 opens the all-files
     * access settings on Android 11 and later, and any other value does nothing.
     */
    public void requestAllPermissions(int what, int status) {
        // Remembered so onActivityResult can re-run the matching check after the settings screen
        // returns.
        pendingWhat = what;
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.QUERY_ALL_PACKAGES};
        }
        ArrayList<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (PermissionChecker.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        boolean gotPermission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and later the runtime grants alone are not enough; the app must also
            // hold all-files access.
            gotPermission = permissionList.size() == 0 && Environment.isExternalStorageManager();
        } else {
            gotPermission = permissionList.size() == 0;
        }

        if (!gotPermission) {
            if (0 == status) {
                if (permissionList.size() > 0) {
                    // The key is written only when the user taps the authorize button, so the
                    // first time a system request is made and every later time the user is sent to
                    // the app settings screen instead.
                    if (!CoreApplication.getPrefs().contains("isPermissionDefault")) {
                        MessageDialog dialog = new MessageDialog(this, "需要您授予获取存储、应用列表、通讯录、通话记录权限以便克隆数据");
                        dialog.setTitle(getString(R.string.Tips_Permission)).setPositiveButton((dialog1, which) -> {
                            dialog1.cancel();
                            CoreApplication.getPrefs().edit().putBoolean("isPermissionDefault", true).apply();
                            // what doubles as the request code, so onRequestPermissionsResult
                            // receives it back and re-checks with status 1.
                            PermissionHelper.requestPermissions(MainActivity.this, permissionList.toArray(new String[permissionList.size()]), what);
                            Analytics.trackEvent("index_permission");
                        }, getString(R.string.Auth)).setNegativeButton((dialog12, which) ->
                                dialog12.cancel(), getString(R.string.Cancel)).show();
                    } else {
                        MessageDialog dialog = new MessageDialog(this, "您已禁止本应用获取存储、应用列表、通讯录、通话记录权限，将无法进行文件传输，是否前往设置中心开启权限？");
                        dialog.setTitle(getString(R.string.Tips_Permission)).setPositiveButton((dialog1, which) -> {
                            dialog1.cancel();
                            AppSettingsHelper.openAppSettings(MainActivity.this);
                            Analytics.trackEvent("index_permission");
                        }, getString(R.string.ToApply)).setNegativeButton((dialog12, which) ->
                                dialog12.cancel(), getString(R.string.Cancel)).show();
                    }
                } else {
                    // Reached only on Android 11 and later, when every runtime permission is held
                    // but all-files access is missing; the settings result returns through
                    // onActivityResult.
                    MessageDialog dialog = new MessageDialog(this, "需要您授予获取存储、应用列表、通讯录、通话记录权限以便克隆数据");
                    dialog.setTitle(getString(R.string.Tips_Permission)).setPositiveButton((dialog1, which) -> {
                        dialog1.cancel();
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivityForResult(intent, 10001);
                    }, getString(R.string.Auth)).setNegativeButton((dialog12, which) ->
                            dialog12.cancel(), getString(R.string.Cancel)).show();
                }
            } else if (1 == status) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    startActivityForResult(intent, 10001);
                }
            }
        } else {
            sessionManager.sendEmptyMessage(what);
        }
    }

    private int pendingWhat = 0;

    /**
     * Same flow as requestAllPermissions but limited to storage, plus QUERY_ALL_PACKAGES on
     * Android 11 and later; switchTab calls it with 919 so that a grant leads to tab 0.
     */
    public void requestStoragePermissions(int what, int status) {
        pendingWhat = what;
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.QUERY_ALL_PACKAGES};
        }
        ArrayList<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (PermissionChecker.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        boolean gotPermission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            gotPermission = permissionList.size() == 0 && Environment.isExternalStorageManager();
        } else {
            gotPermission = permissionList.size() == 0;
        }

        if (!gotPermission) {
            if (0 == status) {
                if (permissionList.size() > 0) {
                    if (!CoreApplication.getPrefs().contains("isPermissionDefault")) {
                        MessageDialog dialog = new MessageDialog(this, "需要您授予获取存储权限以传输文件数据");
                        dialog.setTitle(getString(R.string.Tips_Permission)).setPositiveButton((dialog1, which) -> {
                            dialog1.cancel();
                            CoreApplication.getPrefs().edit().putBoolean("isPermissionDefault", true).apply();
                            PermissionHelper.requestPermissions(MainActivity.this, permissionList.toArray(new String[permissionList.size()]), what);
                            Analytics.trackEvent("index_permission");
                        }, getString(R.string.Auth)).setNegativeButton((dialog12, which) ->
                                dialog12.cancel(), getString(R.string.Cancel)).show();
                    } else {
                        MessageDialog dialog = new MessageDialog(this, "您已禁止本应用获取存储，将无法进行文件传输，是否前往设置中心开启权限？");
                        dialog.setTitle(getString(R.string.Tips_Permission)).setPositiveButton((dialog1, which) -> {
                            dialog1.cancel();
                            AppSettingsHelper.openAppSettings(MainActivity.this);
                            Analytics.trackEvent("index_permission");
                        }, getString(R.string.ToApply)).setNegativeButton((dialog12, which) ->
                                dialog12.cancel(), getString(R.string.Cancel)).show();
                    }
                } else {
                    MessageDialog dialog = new MessageDialog(this, "需要您授予获取存储权限以传输文件数据");
                    dialog.setTitle(getString(R.string.Tips)).setPositiveButton((dialog1, which) -> {
                        dialog1.cancel();
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivityForResult(intent, 10001);
                    }, getString(R.string.Auth)).setNegativeButton((dialog12, which) ->
                            dialog12.cancel(), getString(R.string.Cancel)).show();
                }
            } else if (1 == status) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    startActivityForResult(intent, 10001);
                }
            }
        } else {
            sessionManager.sendEmptyMessage(what);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Settings results carry 10001, so pendingWhat picks the set: 919 re-checks storage only,
        // any other the full set. Status 2 re-checks silently and dispatches pendingWhat only if
        // granted.
        if (pendingWhat == 919) {
            requestStoragePermissions(pendingWhat, 2);
        } else {
            requestAllPermissions(pendingWhat, 2);
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within 3000 ms exit: a press at 0 ms records the time and shows the hint,
        // one at 2500 ms finishes and kills the process, while one at 4000 ms would only record a
        // new time.
        if ((System.currentTimeMillis() - exitTime) < 3000) {
            finish();
            // Killing the process after finish also ends everything still running in it, including
            // the UDP thread.
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            exitTime = System.currentTimeMillis();
            sessionManager.showToast("再按一次返回退出");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // sessionManager and containerId are assigned before the first switchFragment call further
        // down.
        sessionManager = new Navigator(this, this);
        containerId = R.id.Activity_Main_Fragment;
        menuBtns[0] = findViewById(R.id.Activity_Main_Layout_Btn0);
        menuBtns[1] = findViewById(R.id.Activity_Main_Layout_Btn1);
        menuBtns[2] = findViewById(R.id.Activity_Main_Layout_Btn2);
        menuImgs[0] = findViewById(R.id.Activity_Main_Btn0);
        menuImgs[1] = findViewById(R.id.Activity_Main_Btn1);
        menuImgs[2] = findViewById(R.id.Activity_Main_Btn2);
        menuTxts[0] = findViewById(R.id.Activity_Main_Txt0);
        menuTxts[1] = findViewById(R.id.Activity_Main_Txt1);
        menuTxts[2] = findViewById(R.id.Activity_Main_Txt2);
        for (View menuBtn : menuBtns) {
            menuBtn.setOnClickListener(this);
        }
        tabFragments[0] = new WebCrtFragment();
        tabFragments[1] = new TransferFragment();
        tabFragments[2] = new MineFragment();
        // Shows the initial tab with no animation and without the permission check that switchTab
        // applies.
        updateTabStatus(tabIndex);
        switchFragment(tabFragments[tabIndex], 0, 0);
        // The label under the middle tab is replaced with the value from
        // AppInitializer.getAppChannel.
        TextView txt = findViewById(R.id.Activity_Main_Txt1);
        txt.setText(AppInitializer.getAppChannel(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here and restarting in onResume keeps the UDP exchange running only while the
        // activity is in the foreground.
        stopUdpThread();
    }

    @Override
    public void handleMessage(Message msg) {
        // 919 is posted by requestStoragePermissions once storage access is confirmed; passing
        // false stops switchTab from asking again.
        if (msg.what == 919) {
            switchTab(0, false);
        } else {
            // currentFragment may be null before any fragment has been switched in, and the
            // message is then dropped.
            if (null != currentFragment) {
                currentFragment.handleMessage(msg);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is the what value handed to PermissionHelper, so 919 maps back to the
        // storage-only check; status 1 opens the all-files access settings if anything is still
        // missing on Android 11 and later.
        if (requestCode == 919) {
            requestStoragePermissions(requestCode, 1);
        } else {
            requestAllPermissions(requestCode, 1);
        }
    }

    @Override
    public void onClick(View v) {
        // Each click passes showPermission true, so selecting tab 0 always goes through the
        // storage check first.
        if (v.getId() == R.id.Activity_Main_Layout_Btn0) {
            switchTab(0, true);
        } else if (v.getId() == R.id.Activity_Main_Layout_Btn1) {
            switchTab(1, true);
        } else if (v.getId() == R.id.Activity_Main_Layout_Btn2) {
            switchTab(2, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startUdpThread();
    }
}
