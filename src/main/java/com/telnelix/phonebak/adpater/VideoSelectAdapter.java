/*
 * RecyclerView adapter for a grid of selectable video items, sized and bound like the photo grid.
 * Rows are a quarter of the screen width tall, and thumbnails load through one shared Glide
 * drawable RequestBuilder. Each cell shows the formatted size and a checkbox from isSelected, and
 * clicks go to handleOnItemClick. The first views created also register a one-shot pre-draw
 * listener that fills actualDimensions with a square a quarter of the screen width on each side.
 */
package com.telnelix.phonebak.adpater;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.base.BaseRecyclerAdapter;

import app.resources.Analytics;
import app.resources.DisplayUtils;
import app.resources.TransferItem;

public class VideoSelectAdapter extends BaseRecyclerAdapter<TransferItem> {
    /**
     * Null until the first created view is about to draw, then a fixed {width, height} pair.
     */
    private int[] actualDimensions;
    private final RequestBuilder<Drawable> requestBuilder;

    public VideoSelectAdapter(Context context, RequestManager manager) {
        super(context);
        // Built once from the caller's RequestManager; each bind starts a load from it.
        this.requestBuilder = manager.asDrawable();
    }

    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_grid, parent, false);

        // Every view created before the first draw registers its own listener, so the inner null
        // check keeps only the first result.
        if (actualDimensions == null) {
            view.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {

                            if (actualDimensions == null) {
                                // Both entries use the same value, e.g. a 1080 px screen gives
                                // {270, 270}.
                                actualDimensions = new int[]{DisplayUtils.getScreenWidth(view.getContext()) / 4, DisplayUtils.getScreenWidth(view.getContext()) / 4};
                            }
                            // Removing itself makes this run once per view; returning true lets
                            // the draw go ahead.
                            view.getViewTreeObserver().removeOnPreDrawListener(this);
                            return true;
                        }
                    });
        }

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

            // Row height is fixed to the same quarter width the pre-draw listener computes.
            int itemSize = DisplayUtils.getScreenWidth(itemView.getContext()) / 4;

            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.height = itemSize;
            itemView.setLayoutParams(layoutParams);

            itemView.setOnClickListener(this);
        }

        public void bind(int position) {
            if (position < 0) {
                return;
            }

            bindData = data.get(position);
            requestBuilder.load(bindData.getPath()).into(img);
            txt.setText(Analytics.formatSize(bindData.getSize()));

            // Stored so onClick reports the position of the item currently shown.
            this.bindPosition = position;

            if (bindData.isSelected()) {
                imgSelect.setImageResource(R.drawable.item_checkbox_press);
            } else {
                imgSelect.setImageResource(R.drawable.item_checkbox_normal);
            }
        }

        @Override
        public void onClick(View v) {
            handleOnItemClick(VideoSelectAdapter.this, bindPosition, itemView, bindData);
        }
    }
}
