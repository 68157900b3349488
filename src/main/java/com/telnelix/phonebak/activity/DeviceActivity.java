/*
 * Device list screen that, on open, shows a progress dialog and fetches the devices on a worker
 * thread using the session token. The reply's data is Base64-encoded JSON. It is decoded and
 * parsed with Gson into DeviceInfo objects, which fill the adapter on the UI thread. Tapping any
 * device sets MineFragment.jumpShop and closes the screen.
 */
package com.telnelix.phonebak.activity;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.Analytics;
import app.resources.ApiClient;
import app.resources.ApiResponse;
import app.resources.AppState;
import app.resources.BaseListAdapter;
import app.resources.DeviceAdapter;
import app.resources.DeviceInfo;
import common.LogUtils;
import app.resources.MineFragment;

import com.telnelix.phonebak.R;
import com.telnelix.phonebak.base.BaseActivity;

import java.util.ArrayList;

public class DeviceActivity extends BaseActivity implements BaseListAdapter.ItemClickListener<DeviceInfo> {
    private RecyclerView recyclerView;
    private DeviceAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device);
        recyclerView = findViewById(R.id.Activity_Device_List);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DeviceAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        setTopTitle("设备列表");
        applyStatusBarStyle(false);
        setBackClickListener(this::onBackClicked);
        startLoad();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void startLoad() {
        dialogUtil.showProgress("请稍后");
        new Thread(this::loadDevices).start();
    }

    private void loadDevices() {
        ApiResponse response = ApiClient.fetchDevices(AppState.userSession.getToken());
        // The progress dialog is hidden once the request returns, whatever its result.
        dialogUtil.hideProgress();
        if (response.getCode() != 0) {
            dialogUtil.showToast(response.getMessage());
            return;
        }
        try {
            // Decoded bytes become text in the platform default charset. Malformed Base64 or JSON
            // lands in the catch below.
            String decodedData = new String(Base64.decode(response.getData().getBytes(),Base64.DEFAULT));
            LogUtils.logInfo(decodedData);
            // DeviceListType supplies the generic list type that Gson needs.
            ArrayList<DeviceInfo> devices = Analytics.getGson().fromJson(decodedData, new DeviceListType().getType());
            // Null or empty results only show a toast and leave the list as it was.
            if (devices == null || devices.size() == 0) {
                dialogUtil.showToast("没有数据");
                return;
            }
            // The adapter is filled and notified on the UI thread.
            runOnUiThread(() -> {
                adapter.clear();
                adapter.setData(devices);
                refreshList();
            });
        } catch (Exception exception) {
            exception.printStackTrace();
            dialogUtil.showToast("数据异常");
        }
    }

    private void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseListAdapter adapter, int position, View view, DeviceInfo model) {
        MineFragment.jumpShop = true;
        finish();
    }
}
