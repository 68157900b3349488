/*
 * Adapter for a RecyclerView grid of TransferItems. Each cell, inflated from item_video_grid,
 * shows the picture at the item's path, its formatted size and a checkbox image that follows
 * isSelected. The cell height is fixed once per holder from the width and column count given to
 * the constructor. Clicks go back through performItemClick with the bound position and item.
 */
package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.Analytics;
import app.resources.BaseListAdapter;
import app.resources.DisplayUtils;
import app.resources.TransferItem;

import com.telnelix.phonebak.R;

/**
 * Grid of photos with size and check mark; each cell is square, screenWidth / columns wide.
 */
public class PhotoAdapter extends BaseListAdapter<TransferItem>
{
    private final int itemSize;

    public PhotoAdapter(Context context, int columns, int screenWidth)
    {
        super(context);
        // Uses integer division: 1080 over 4 columns gives 270, and 1080 over 7 gives 154 with the
        // remainder dropped. columns must be above zero, or this throws ArithmeticException.
        this.itemSize = screenWidth / columns;
    }

    /**
     * Loads the picture at path into img through Glide for the context; a subclass may load it
     * through another RequestManager.
     */
    protected void loadImage(String path, ImageView img)
    {
        DisplayUtils.from(context).load(path).into(img);
    }

    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflating with the parent but without attaching gives the view RecyclerView layout
        // params, which the holder then edits.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_grid, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        ((ItemHolder) holder).bind(position);
    }

    private class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        ImageView img;

        TextView txt;

        ImageView imgSelect;

        TransferItem bindData;

        int bindPosition;

        ItemHolder(@NonNull View itemView)
        {
            super(itemView);
            img = itemView.findViewById(R.id.Item_VideoGrid_Img);
            txt = itemView.findViewById(R.id.Item_VideoGrid_Size);
            imgSelect = itemView.findViewById(R.id.Item_VideoGrid_Select);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Only the height is set, so cells are square only when the layout's width matches
            // itemSize.
            layoutParams.height = itemSize;
            itemView.setLayoutParams(layoutParams);
            itemView.setOnClickListener(this);
        }

        void bind(int position)
        {
            // A negative position, such as RecyclerView's no-position value of -1, leaves the
            // holder as it was.
            if (position < 0)
                return;
            // The position and item are kept so that onClick reports the cell as it was last
            // bound.
            bindPosition = position;
            bindData = items.get(position);
            loadImage(bindData.getPath(), img);
            txt.setText(Analytics.formatSize(bindData.getSize()));
            imgSelect.setImageResource(bindData.isSelected() ? R.drawable.item_checkbox_press : R.drawable.item_checkbox_normal);
        }

        @Override
        public void onClick(View v)
        {
            performItemClick(PhotoAdapter.this, bindPosition, itemView, bindData);
        }
    }
}
