package app.resources;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelix.phonebak.R;

/**
 * List of files (audio, documents): name, size and check mark.
 */
public class FileSelectAdapter extends BaseListAdapter<TransferItem>
{
    public FileSelectAdapter(Context context)
    {
        super(context);
    }

    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_select, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        ((ItemHolder) holder).bind(position);
    }

    private class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView txtName;

        TextView txtSize;

        ImageView imgSelect;

        TransferItem bindData;

        int bindPosition;

        ItemHolder(@NonNull View itemView)
        {
            super(itemView);
            txtName = itemView.findViewById(R.id.Item_FileSelect_Name);
            txtSize = itemView.findViewById(R.id.Item_FileSelect_Size);
            imgSelect = itemView.findViewById(R.id.Item_FileSelect_Select);
            itemView.setOnClickListener(this);
        }

        void bind(int position)
        {
            if (position < 0)
                return;
            bindPosition = position;
            bindData = items.get(position);
            txtName.setText(bindData.getName());
            txtSize.setText(Analytics.formatSize(bindData.getSize()));
            imgSelect.setImageResource(bindData.isSelected() ? R.drawable.item_checkbox_press : R.drawable.item_checkbox_normal);
        }

        @Override
        public void onClick(View v)
        {
            performItemClick(FileSelectAdapter.this, bindPosition, itemView, bindData);
        }
    }
}
