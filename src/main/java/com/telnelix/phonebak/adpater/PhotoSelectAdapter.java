/*
 * RecyclerView adapter for a grid of selectable photo items. Each holder sets its cell height to a
 * quarter of the screen width. Binding loads the item's path through the supplied Glide
 * RequestManager and shows the formatted size and a checkbox drawn from isSelected. A click passes
 * the bound position and item to the base class's handleOnItemClick.
 */
package com.telnelix.phonebak.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.base.BaseRecyclerAdapter;

import app.resources.Analytics;
import app.resources.DisplayUtils;
import app.resources.TransferItem;

public class PhotoSelectAdapter extends BaseRecyclerAdapter<TransferItem> {

    private RequestManager requestManager;

    public PhotoSelectAdapter(Context context, RequestManager manager) {
        super(context);
        this.requestManager = manager;
    }


    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_grid, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).bind(position);
    }

    private class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView img;
        TextView txt;
        TransferItem bindData;
        int bindPosition;
        ImageView imgSelect;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.Item_VideoGrid_Img);
            txt = itemView.findViewById(R.id.Item_VideoGrid_Size);
            imgSelect = itemView.findViewById(R.id.Item_VideoGrid_Select);

            // A quarter of the screen width, e.g. 1080 px gives 270 px rows; only the height is
            // set, and the width comes from the layout.
            int itemSize = DisplayUtils.getScreenWidth(itemView.getContext()) / 4;

            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.height = itemSize;
            itemView.setLayoutParams(layoutParams);

            itemView.setOnClickListener(this);
        }

        public void bind(int position) {
            // A negative position (RecyclerView.NO_POSITION is -1) binds nothing and leaves the
            // previous content in place.
            if (position < 0) {
                return;
            }

            bindData = data.get(position);
            // Glide replaces any pending load on the same ImageView, so a recycled holder ends up
            // showing this item's image rather than the old one.
            requestManager.load(bindData.getPath()).into(img);
            txt.setText(Analytics.formatSize(bindData.getSize()));

            // Kept with bindData so onClick reports the item this holder currently shows.
            this.bindPosition = position;

            if (bindData.isSelected()) {
                imgSelect.setImageResource(R.drawable.item_checkbox_press);
            } else {
                imgSelect.setImageResource(R.drawable.item_checkbox_normal);
            }
        }

        @Override
        public void onClick(View v) {
            handleOnItemClick(PhotoSelectAdapter.this, bindPosition, itemView, bindData);
        }
    }
}
