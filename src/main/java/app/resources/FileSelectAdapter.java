/*
 * RecyclerView adapter over BaseListAdapter's items. Each row shows a TransferItem's name, its
 * formatted size and a checkbox drawable chosen by its selected flag. The view ids are constructor
 * parameters, so subclasses can reuse this binding with another layout and add their own views
 * through bindExtra. A row click goes to performItemClick with the adapter, the position, the row
 * view and the bound item.
 */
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
    private final int layoutId;

    private final int nameId;

    private final int sizeId;

    private final int selectId;

    public FileSelectAdapter(Context context)
    {
        // The default layout and ids for a plain file row.
        this(context, R.layout.item_file_select, R.id.Item_FileSelect_Name, R.id.Item_FileSelect_Size, R.id.Item_FileSelect_Select);
    }

    /**
     * For a list whose item layout has the name, size and check mark under other ids.
     */
    protected FileSelectAdapter(Context context, int layoutId, int nameId, int sizeId, int selectId)
    {
        super(context);
        this.layoutId = layoutId;
        this.nameId = nameId;
        this.sizeId = sizeId;
        this.selectId = selectId;
    }

    /**
     * Shows what the item layout has besides name, size and check mark; nothing here.
     */
    protected void bindExtra(View itemView, TransferItem item)
    {
    }

    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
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

        /**
         * The holder keeps the last item and position it bound, and onClick reports these rather
         * than asking the adapter again.
         */
        TransferItem bindData;

        int bindPosition;

        ItemHolder(@NonNull View itemView)
        {
            super(itemView);
            txtName = itemView.findViewById(nameId);
            txtSize = itemView.findViewById(sizeId);
            imgSelect = itemView.findViewById(selectId);
            itemView.setOnClickListener(this);
        }

        void bind(int position)
        {
            // A negative position, such as RecyclerView.NO_POSITION (-1), leaves the row as it
            // was.
            if (position < 0)
                return;
            bindPosition = position;
            bindData = items.get(position);
            // This runs before the standard fields are set, so any change a subclass makes here to
            // the name, size or check views is overwritten by the lines after it.
            bindExtra(itemView, bindData);
            txtName.setText(bindData.getName());
            txtSize.setText(Analytics.formatSize(bindData.getSize()));
            // Selection is shown only by swapping the drawable; the holder keeps no selection
            // state of its own.
            imgSelect.setImageResource(bindData.isSelected() ? R.drawable.item_checkbox_press : R.drawable.item_checkbox_normal);
        }

        @Override
        public void onClick(View v)
        {
            performItemClick(FileSelectAdapter.this, bindPosition, itemView, bindData);
        }
    }
}
