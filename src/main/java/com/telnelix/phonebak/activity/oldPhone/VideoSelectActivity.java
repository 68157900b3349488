/*
 * Shows the videos in the static items list as a three-column grid, where the user marks them one
 * at a time or all at once through the top-bar button, and the title shows the marked count over
 * the total. The selection lives in each TransferItem's own selected flag. items must be filled
 * before this screen opens, because onCreate hands it to the adapter only once, through
 * loadVideos. After that, taps change the flags and redraw the grid, and the confirm and back
 * buttons only close the screen.
 */
package com.telnelix.phonebak.activity.oldPhone;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import app.resources.DisplayUtils;
import app.resources.VideoGridAdapter;
import app.resources.BaseListAdapter;
import app.resources.TransferItem;

import com.telnelix.phonebak.R;
import com.telnelix.phonebak.base.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 视频选择界面
 *
 */
public class VideoSelectActivity extends BaseActivity implements BaseListAdapter.ItemClickListener<TransferItem> {

    /**
     * 界面显示的视频列表
     */
    public static ArrayList<TransferItem> items;

    private RecyclerView recyclerView;
    private VideoGridAdapter videoAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_photo_select);

        // Called after setContentView so that the top-bar views it restyles already exist; false
        // gives a white back icon and a white title.
        applyStatusBarStyle(false);

        RequestManager requestManager = DisplayUtils.from(this);

        recyclerView = findViewById(R.id.Activity_VideoPhotoSelect_List);

        // 创建一个布局管理器，网格布局，一行3列
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        // The 3 passed here matches the grid's span count.
        videoAdapter = new VideoGridAdapter(this, 3, requestManager);
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);

        setOtherTitle("全选");

        // 加载视频列表
        loadVideos();

        // 确定按钮
        findViewById(R.id.Activity_VideoPhotoSelect_Btn_OK).setOnClickListener(this::onConfirmClicked);

        setBackClickListener(this::onBackClicked);

        // Shows the top-right button labelled 全选 above and binds the select-all handler to it.
        setOtherClickListener(this::onSelectAllClicked);
    }

    /**
     * 加载视频列表
     */
    private void loadVideos() {
        // 清空原来的数据
        videoAdapter.clear();

        // The grid shows the static items list. Confirm and back both only call
        // finish(), so neither one reverts the selection flags toggled here.
        videoAdapter.addAll(items);

        // onCreate runs on the UI thread, so refreshGrid runs at once, before onCreate returns,
        // and sets the first count, e.g. 已选(2/5) if two of five items arrived already marked.
        runOnUiThread(this::refreshGrid);
    }

    /**
     * 后退事件
     *
     * @param view 视图
     */
    private void onBackClicked(View view) {
        finish();
    }

    /**
     * 单击图片或者视频事件
     *
     * @param adapter          列表适配器
     * @param adapterPosition  列表中的项目序号
     * @param view             视图
     * @param item             数据项
     */
    @Override
    public void onItemClick(BaseListAdapter adapter, int adapterPosition, View view, TransferItem item) {
        // Flips the tapped item's flag, recounts the whole list for the title, then redraws only
        // that cell.
        boolean selected = !item.isSelected();

        item.setSelected(selected);

        updateSelectedCount();

        adapter.notifyItemChanged(adapterPosition);
    }

    /**
     * 更新选择计数
     */
    private void updateSelectedCount() {
        int selectedCount = 0;

        // Counts over every adapter item: with 2 of 5 marked the title becomes 已选(2/5), and an
        // empty list shows 已选(0/0).
        for (TransferItem item : videoAdapter.getItems()) {
            if (item.isSelected()) {
                selectedCount ++;
            }
        }

        setTopTitle(String.format(Locale.getDefault(), "已选(%d/%d)",selectedCount, videoAdapter.getItems().size()));
    }

    /**
     * 确定事件
     *
     * @param view 视图
     */
    private void onConfirmClicked(View view) {
        finish();
    }

    /**
     * 刷新网格
     */
    private void refreshGrid() {
        videoAdapter.notifyDataSetChanged();

        updateSelectedCount();
    }

    /**
     * 全选和反选
     *
     * @param view 视图
     */
    private void onSelectAllClicked(View view) {
        // 按钮适配器的数据是否全部选择，如果全部选择则执行取消全选
        boolean allSelected = true;

        // allSelected stays true on an empty list, so a tap then takes the clear branch and shows
        // 已选(0/0).
        for (TransferItem item : videoAdapter.getItems()) {
            if (!item.isSelected()) {
                allSelected = false;

                break;
            }
        }

        // 取消全选
        if (allSelected) {
            // Every item was marked, so all are cleared; with 5 items the title is set straight to
            // 已选(0/5) without a recount.
            for (TransferItem item : videoAdapter.getItems()) {
                item.setSelected(false);
            }

            setTopTitle(String.format(Locale.getDefault(), "已选(0/%d)", videoAdapter.getItems().size()));
        }
        // 选择所有
        else {
            // At least one item was unmarked, so all are marked; with 3 of 5 marked the title
            // becomes 已选(5/5).
            for (TransferItem item : videoAdapter.getItems()) {
                item.setSelected(true);
            }

            setTopTitle(String.format(Locale.getDefault(), "已选(%s/%d)", videoAdapter.getItems().size(), videoAdapter.getItems().size()));
        }

        // A full redraw, because any cell's flag may have changed.
        videoAdapter.notifyDataSetChanged();
    }
}
