package app.resources;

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

/**
 * Grid of videos (first frame) with size and check mark; each cell is screen width / columns high.
 */
public class VideoGridAdapter extends BaseListAdapter<TransferItem>
{
    private final int itemSize;

    private final RequestManager requestManager;

    public VideoGridAdapter(Context context, int columns, RequestManager requestManager)
    {
        super(context);
        this.itemSize = DisplayUtils.getScreenWidth(context) / columns;
        this.requestManager = requestManager;
    }

    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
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
            layoutParams.height = itemSize;
            itemView.setLayoutParams(layoutParams);
            itemView.setOnClickListener(this);
        }

        void bind(int position)
        {
            if (position < 0)
                return;
            bindPosition = position;
            bindData = items.get(position);
            requestManager.load(bindData.getPath()).into(img);
            txt.setText(Analytics.formatSize(bindData.getSize()));
            imgSelect.setImageResource(bindData.isSelected() ? R.drawable.item_checkbox_press : R.drawable.item_checkbox_normal);
        }

        @Override
        public void onClick(View v)
        {
            performItemClick(VideoGridAdapter.this, bindPosition, itemView, bindData);
        }
    }
}
