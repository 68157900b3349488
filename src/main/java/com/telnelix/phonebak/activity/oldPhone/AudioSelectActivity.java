/*
 * Audio picker sharing the other selection screens' layout: a vertical list built from the static
 * items list. Taps and the "全选" button flip each TransferItem's selected flag, and the title shows
 * the selected count over the total. Back and OK both only finish. On first opening, a dialog
 * lists the supported audio formats.
 */
package com.telnelix.phonebak.activity.oldPhone;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BaseListAdapter;
import app.resources.FileSelectAdapter;
import app.resources.MessageDialog;
import app.resources.TransferItem;

import com.telnelix.phonebak.R;
import com.telnelix.phonebak.base.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;

public class AudioSelectActivity extends BaseActivity implements BaseListAdapter.ItemClickListener<TransferItem>
{

    private RecyclerView recyclerView;
    private FileSelectAdapter adapter;
    /**
     * Must be set before this screen opens; loadItems adds its entries to the adapter.
     */
    public static ArrayList<TransferItem> items;
    /**
     * Static, so every instance of this activity shares it and it survives recreation.
     */
    private static boolean tipShown = false;


    private void updateSelectedCount()
    {
        // Example: 2 of 5 items selected gives the title 已选(2/5).
        int selectedCount = 0;
        for (TransferItem item : adapter.getItems())
        {
            if(item.isSelected()) selectedCount ++;
        }
        setTopTitle(String.format(Locale.getDefault(),"已选(%d/%d)",selectedCount,adapter.getItems().size()));
    }

    /**
     * Called on the main thread from onCreate, so runOnUiThread runs refreshList immediately.
     */
    private void loadItems()
    {
        adapter.clear();
        adapter.addAll(items);
        runOnUiThread(this::refreshList);
    }

    private void onBackClick(View view)
    {
        finish();
    }

    private void onOkClick(View view)
    {
        finish();
    }

    private void refreshList()
    {
        adapter.notifyDataSetChanged();
        updateSelectedCount();
    }

    // Selects every item, or clears the selection when all are already selected
    private void toggleSelectAll(View view)
    {
        // An empty list keeps this true, so the clearing branch shows 已选(0/0).
        boolean isAllSelected = true;
        for (TransferItem item : adapter.getItems())
        {
            if (!item.isSelected())
            {
                isAllSelected = false;
                break;
            }
        }
        if (isAllSelected)
        {
            for (TransferItem item : adapter.getItems())
            {
                item.setSelected(false);
            }
            setTopTitle(String.format(Locale.getDefault(),"已选(0/%d)",adapter.getItems().size()));
        }
        else
        {
            for (TransferItem item : adapter.getItems())
            {
                item.setSelected(true);
            }
            // %s prints the int size as a plain number, so 5 items give 已选(5/5).
            setTopTitle(String.format(Locale.getDefault(),"已选(%s/%d)",adapter.getItems().size(),adapter.getItems().size()));
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(BaseListAdapter adapter, int position, View view, TransferItem item)
    {
        // Flips only the tapped item and redraws its row through the adapter parameter, which
        // shadows the field.
        item.setSelected(!item.isSelected());
        updateSelectedCount();
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_photo_select);
        applyStatusBarStyle(false);
        recyclerView = findViewById(R.id.Activity_VideoPhotoSelect_List);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter = new FileSelectAdapter(this));
        adapter.setOnItemClickListener(this);
        setOtherTitle("全选");
        loadItems();
        findViewById(R.id.Activity_VideoPhotoSelect_Btn_OK).setOnClickListener(this::onOkClick);
        setBackClickListener(this::onBackClick);
        setOtherClickListener(this::toggleSelectAll);
        // The format hint is shown only once per process
        if (!tipShown)
        {
            // Set before showing, so an instance created before the dialog is dismissed does not
            // repeat it.
            tipShown = true;
            new MessageDialog(this,"因版权问题只支持MP3、WAV、FLAC等标准格式，不支持QQ音乐、网易云音乐等私有格式")
                    .setTitleText("提示")
                    .setPositiveButton((dialog, which) -> dialog.cancel(),"知道了")
                    .show();
        }
    }
}
