/*
 * Shows the shared photo list in a three-column grid, where taps toggle single items and the title
 * action selects or clears all. The title always shows selected over total. OK and back both just
 * finish, and nothing is put in the result.
 */
package com.telnelix.phonebak.activity.oldPhone;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BaseListAdapter;
import app.resources.DisplayUtils;
import common.PhotoAdapter;
import app.resources.TransferItem;

import com.telnelix.phonebak.R;
import com.telnelix.phonebak.base.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Photo picker. Selection is stored on the items themselves in the static items list, which
 * OldSelectSendActivity rereads when this screen finishes.
 */
public class PhotoSelectActivity extends BaseActivity implements BaseListAdapter.ItemClickListener<TransferItem>
{
    /**
     * Filled by OldSelectSendActivity when its photo loader finishes and reset to null when that
     * screen is created; this screen reads it in onCreate.
     */
    public static ArrayList<TransferItem> items;

    private RecyclerView photoList;

    private PhotoAdapter photoAdapter;

    /**
     * Hands the shared list to the adapter. runOnUiThread runs the refresh at once here, because
     * onCreate is already on the UI thread.
     */
    private void loadPhotos()
    {
        photoAdapter.clear();
        photoAdapter.setItems(items);
        this.runOnUiThread(() -> this.refreshList());
    }

    private void onBackClick(View v)
    {
        finish();
    }

    /**
     * Counts the flagged items each time rather than keeping a running total.
     */
    private void updateSelectionTitle()
    {
        int selected = 0;
        for (TransferItem item : photoAdapter.getItems())
        {
            if (item.isSelected())
                selected++;
        }
        this.setTopTitle(String.format(Locale.getDefault(), "已选(%d/%d)", selected, photoAdapter.getItems().size()));
    }

    private void onOkClick(View v)
    {
        this.finish();
    }

    private void refreshList()
    {
        photoAdapter.notifyDataSetChanged();
        this.updateSelectionTitle();
    }

    /**
     * Clears all when every item is already selected, otherwise selects all. An empty list counts
     * as all selected, so it takes the clear branch and shows 0/0.
     */
    private void toggleSelectAll(View v)
    {
        boolean allSelected = true;
        for (TransferItem item : photoAdapter.getItems())
        {
            if (!item.isSelected())
            {
                allSelected = false;
                break;
            }
        }
        if (allSelected)
        {
            for (TransferItem item : photoAdapter.getItems())
                item.setSelected(false);
            this.setTopTitle(String.format(Locale.getDefault(), "已选(0/%d)", photoAdapter.getItems().size()));
        }
        else
        {
            for (TransferItem item : photoAdapter.getItems())
                item.setSelected(true);
            this.setTopTitle(String.format(Locale.getDefault(), "已选(%s/%d)", photoAdapter.getItems().size(), photoAdapter.getItems().size()));
        }
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseListAdapter adapter, int position, View view, TransferItem item)
    {
        // Flips the item's flag in the shared list and redraws only its cell.
        item.setSelected(!item.isSelected());
        this.updateSelectionTitle();
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_video_photo_select);
        this.applyStatusBarStyle(false);
        photoList = this.findViewById(R.id.Activity_VideoPhotoSelect_List);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        photoList.setHasFixedSize(true);
        photoList.setLayoutManager(gridLayoutManager);
        // The adapter gets the same column count as the grid, along with the screen width.
        photoAdapter = new PhotoAdapter(this, 3, DisplayUtils.getScreenWidth(this));
        photoList.setAdapter(photoAdapter);
        photoAdapter.setItemClickListener(this);
        this.setOtherTitle("全选");
        this.loadPhotos();
        this.findViewById(R.id.Activity_VideoPhotoSelect_Btn_OK).setOnClickListener((v) -> this.onOkClick(v));
        this.setBackClickListener((v) -> this.onBackClick(v));
        this.setOtherClickListener((v) -> this.toggleSelectAll(v));
    }
}
