/*
 * Shows a four-tab screen in which each tab hosts a ReceiveLogFragment built with its own argument
 * (0, 1, 5 or 6) and swapped into the fragment container. Tab clicks go through onClick to
 * switchTab, which swaps the page, records currentTab and recolours the strip through updateTabs.
 * Messages the activity receives are passed on to whichever fragment is current. The class also
 * checks six storage, contacts and call-log permissions, asks for missing ones through a dialog
 * and signals the session manager once all are granted, and has helpers that write generated
 * contacts into the system address book.
 */
package com.telnelix.phonebak.activity;

import android.Manifest;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import app.resources.AlertDialogBuilder;
import app.resources.Analytics;
import app.resources.BaseFragment;
import app.resources.ContactEntry;
import app.resources.LogUtils;
import app.resources.LoginCallback;
import app.resources.PermissionChecker;
import app.resources.PermissionHelper;
import app.resources.ReceiveLogFragment;

import com.telnelix.phonebak.R;
import com.telnelix.phonebak.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShowLogActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Index 0 is the colour for unselected tab text; index 1 is the accent colour used for both
     * the text and the indicator of the selected tab.
     */
    private String[] textColors={"#666666","#7056ff"};
    /**
     * The tab arrays share indexes: button i, indicator i and text i all belong to tab i, and
     * tabPages[i] is the page that tab shows.
     */
    private View[] tabButtons=new View[4];
    private View[] tabIndicators=new View[4];
    private TextView[] tabTexts=new TextView[4];
    /**
     * Index of the tab being shown, 0 to 3. It starts on the first tab and is changed only after
     * the page swap in switchTab.
     */
    public int currentTab=0;
    private BaseFragment[] tabPages=new BaseFragment[4];
    @Override
    public void handleMessage(Message msg) {
        // currentFragment may be null before any page has been switched in, and then the message
        // is dropped.
        BaseFragment frag=(BaseFragment)currentFragment;
        if(frag!=null){
            frag.handleMessage(msg);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_log);
        findViewById(R.id.Layout_Top_Btn_Back).setOnClickListener(v -> onBackClicked(v));
        sessionManager=new LoginCallback(this, this);
        containerId=R.id.Activity_ShowLog_Fragment;//设置Fragment ID
        tabButtons[0] = findViewById(R.id.Activity_ShowLog_Layout_Btn0);
        tabButtons[1] = findViewById(R.id.Activity_ShowLog_Layout_Btn1);
        tabButtons[2] = findViewById(R.id.Activity_ShowLog_Layout_Btn2);
        tabButtons[3] = findViewById(R.id.Activity_ShowLog_Layout_Btn3);
        tabIndicators[0]= findViewById(R.id.Activity_ShowLog_Btn0);
        tabIndicators[1]= findViewById(R.id.Activity_ShowLog_Btn1);
        tabIndicators[2]= findViewById(R.id.Activity_ShowLog_Btn2);
        tabIndicators[3]= findViewById(R.id.Activity_ShowLog_Btn3);
        tabTexts[0]=findViewById(R.id.Activity_ShowLog_Txt0);
        tabTexts[1]=findViewById(R.id.Activity_ShowLog_Txt1);
        tabTexts[2]=findViewById(R.id.Activity_ShowLog_Txt2);
        tabTexts[3]=findViewById(R.id.Activity_ShowLog_Txt3);
        // Every tab button reports to onClick, which maps its view id back to the tab index.
        for(View v:tabButtons){
            v.setOnClickListener(this);
        }
        tabPages[0] = new ReceiveLogFragment(0);
        tabPages[1] = new ReceiveLogFragment(1);
        tabPages[2] = new ReceiveLogFragment(5);
        tabPages[3] = new ReceiveLogFragment(6);
        updateTabs(currentTab);
        switchFragment(tabPages[currentTab], 0, 0);
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks after the user answers, with check=false so no second dialog appears. If
        // everything is now granted, the request code goes on to the session manager; if anything
        // is still denied, nothing more happens.
        checkAndRequestPermissions(requestCode, false);
    }

    /**
     * Recolours all four tabs on every call, not just the old and new ones, so the first call from
     * onCreate also sets the unselected tabs.
     */
    private void updateTabs(int id){
        for(int i=0;i<tabButtons.length;i++){
            if(id==i){
                tabIndicators[i].setBackgroundColor(Color.parseColor(textColors[1]));
                tabTexts[i].setTextColor(Color.parseColor(textColors[1]));
            }
            else{
                tabIndicators[i].setBackgroundColor(Color.parseColor("#ffffff"));
                tabTexts[i].setTextColor(Color.parseColor(textColors[0]));
            }
        }
    }
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.Activity_ShowLog_Layout_Btn0){
            switchTab(0);
        }
        else if(v.getId()==R.id.Activity_ShowLog_Layout_Btn1){
            switchTab(1);
        }
        else if(v.getId()==R.id.Activity_ShowLog_Layout_Btn2){
            switchTab(2);
        }
        else if(v.getId()==R.id.Activity_ShowLog_Layout_Btn3){
            switchTab(3);
        }
    }
    /**
     * Builds and applies one batch that creates a raw contact with null account name and type,
     * then adds a name row and a phone row to it. The list is cleared first, so only these three
     * operations are sent.
     */
    private void insertContact(String name, String phone,ContentResolver resolver,ArrayList<ContentProviderOperation> operations){
        operations.clear();
        operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE,null)
                .build());

        // The back reference to operation 0 fills RAW_CONTACT_ID with the id produced by the
        // raw-contact insert, so that insert must stay first in the list.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build());
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM)
                .build());
        try {
            resolver.applyBatch(ContactsContract.AUTHORITY, operations);
        } catch (Exception e){
            // A failed batch is printed and swallowed, so the caller cannot tell whether the
            // contact was written.
            e.printStackTrace();
        }
    }
    // 生成测试联系人并逐个写入通讯录
    private void restoreContacts(){
        List<ContactEntry> contacts=new ArrayList<>();
        // Builds exactly 10000 entries. Each name is a fixed prefix plus its index, and each
        // number is a fixed prefix plus the index zero-padded to five digits, so index 42 gives a
        // number ending in 00042.
        while(contacts.size()<10000){
            contacts.add(new ContactEntry("用户"+contacts.size(),String.format(Locale.getDefault(),"186074%05d",contacts.size())));
            LogUtils.logInfo(contacts.get(contacts.size()-1).getNumber());
        }
        if(contacts.size()>0){
            int done=0;
            for(ContactEntry contact:contacts){
                done++;
                // Percentage of entries handled so far, for example done=2500 of 10000 gives 25%.
                sessionManager.showProgress(String.format(Locale.getDefault(),"正在恢复联系人(%d%%)",(int)(1.0f*done/contacts.size()*100)));
                ContentResolver contentResolver = getContentResolver();
                // Each contact is written in its own batch with a fresh operation list, so a
                // failure affects only that one contact.
                ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
                insertContact(contact.getName(), contact.getNumber(), contentResolver, operations);
            }
        }
        else{
            LogUtils.logInfo("没有可添加的联系人");
        }
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void switchTab(int id){
        // Clicking the tab already shown does nothing, so no page swap or animation runs.
        if(currentTab==id)return;
        // Moving to a higher index slides the new page in from the right, and moving to a lower
        // one slides it in from the left. For example, going from tab 1 to tab 3 uses
        // activity_in_right and activity_out_left.
        if(id>currentTab)
            switchFragment(tabPages[id], R.anim.activity_in_right, R.anim.activity_out_left);
        else
            switchFragment(tabPages[id],R.anim.activity_in_left, R.anim.activity_out_right);
        currentTab=id;
        updateTabs(currentTab);
    }

    /**
     * 检查权限,如果权限未给,则请求
     */
    public void checkAndRequestPermissions(int requestCode,boolean check){
        String[] permissions={
                //读取公用文件
                Manifest.permission.READ_EXTERNAL_STORAGE,
                //写入公用文件
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                //读取联系人
                Manifest.permission.READ_CONTACTS,
                //写入联系人
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG,
        };
        // Collects only the permissions not yet granted, so the later request asks for just those.
        ArrayList<String> missing=new ArrayList<>();
        for (String permission:permissions) {
            if (PermissionChecker.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Three outcomes: if all are granted, requestCode is sent to the session manager; if some
        // are missing and check is true, the prompt is shown; if some are missing and check is
        // false, nothing happens.
        if (missing.size() != 0) {
            if(check) {
                AlertDialogBuilder dlg = new AlertDialogBuilder(this, "需要您授予获取通讯录、通话记录、相机、存储权限以便克隆数据");
                dlg.setTitle("温馨提示")
                        .setPositiveButton((dialog, which) -> requestPermissionsFromDialog(missing, requestCode, dialog, which), "授权")
                        .setNegativeButton((dialog, which) -> dialog.cancel(), "取消")
                        .show();
            }
        }
        else{
            sessionManager.sendEmptyMessage(requestCode);
        }
    }

    /**
     * 请求权限
     */
    private void requestPermissionsFromDialog(ArrayList<String> permissions, int requestCode, DialogInterface dialog, int which) {
        dialog.cancel();
        // Reuses the caller's requestCode so the answer comes back to onRequestPermissionsResult
        // with the same code.
        PermissionHelper.requestPermissions(this, permissions.toArray(new String[permissions.size()]), requestCode);
        Analytics.logEvent("index_permission");
    }

    @Override
    public void onSessionTimeout(){

    }
}
