package app.resources;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelix.phonebak.R;

/**
 * List of apps: icon, name, APK size and check mark.
 */
public class AppSelectAdapter extends BaseListAdapter<TransferItem>
{
    public AppSelectAdapter(Context context)
    {
        super(context);
    }

    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_select, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        ((ItemHolder) holder).bind(position);
    }

    private class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        ImageView imgIcon;

        TextView txtName;

        TextView txtSize;

        ImageView imgSelect;

        TransferItem bindData;

        int bindPosition;

        ItemHolder(@NonNull View itemView)
        {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.Item_AppSelect_Img);
            txtName = itemView.findViewById(R.id.Item_AppSelect_Name);
            txtSize = itemView.findViewById(R.id.Item_AppSelect_Size);
            imgSelect = itemView.findViewById(R.id.Item_AppSelect_Select);
            itemView.setOnClickListener(this);
        }

        void bind(int position)
        {
            if (position < 0)
                return;
            bindPosition = position;
            bindData = items.get(position);
            if (bindData.getData() instanceof ApplicationInfo)
                imgIcon.setImageDrawable(context.getPackageManager().getApplicationIcon((ApplicationInfo) bindData.getData()));
            txtName.setText(bindData.getName());
            txtSize.setText(Analytics.formatSize(bindData.getSize()));
            imgSelect.setImageResource(bindData.isSelected() ? R.drawable.item_checkbox_press : R.drawable.item_checkbox_normal);
        }

        @Override
        public void onClick(View v)
        {
            performItemClick(AppSelectAdapter.this, bindPosition, itemView, bindData);
        }
    }
}
