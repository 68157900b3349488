/*
 * Grid adapter for the kinds of data, one cell per TransferItem in the base adapter's data list.
 * The item's type indexes the parallel NAMES and ICONS arrays, so types 0 to 6 map to photos,
 * videos, contacts, call log, apps, music and documents. The count badge shows only when the count
 * is positive. findItem looks up a cell by type rather than by position.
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
import com.telnelix.phonebak.base.BaseRecyclerAdapter;

/** Grid of the kinds of data to transfer, each with its count (the older SendDataAdapter on TransferItem). */
public class ItemAdapter extends BaseRecyclerAdapter<TransferItem> {
    /**
     * NAMES and ICONS must keep the same length and order, since both are indexed by the item
     * type.
     */
    private static final String[] NAMES = {"照片", "视频", "联系人", "通话记录", "应用", "音乐", "办公文档"};
    private static final int[] ICONS = {R.drawable.icon_send_type_0, R.drawable.icon_send_type_1, R.drawable.icon_send_type_2,
            R.drawable.icon_send_type_3, R.drawable.icon_send_type_4, R.drawable.icon_send_type_5, R.drawable.icon_send_type_6};

    public ItemAdapter(Context context) {
        super(context);
    }

    /** The item of the given type, or null. */
    public TransferItem findItem(int type) {
        // A linear scan that returns the first match; if two items share a type, the later ones
        // are never found.
        for (TransferItem item : data) {
            if (item.getType() == type) return item;
        }
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).bind(data.get(position));
    }

    private static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView img;
        final TextView name;
        final TextView num;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.Item_SendGrid_Img);
            num = itemView.findViewById(R.id.Item_SendGrid_Num);
            name = itemView.findViewById(R.id.Item_SendGrid_Name);
        }

        void bind(TransferItem item) {
            num.setText(String.valueOf(item.getNum()));
            // A zero count hides the badge, so an empty kind shows only its icon and name.
            num.setVisibility(item.getNum() > 0 ? View.VISIBLE : View.GONE);
            // Types outside 0..6 skip setting the icon and name, so neither array is indexed out
            // of range.
            if (item.getType() >= 0 && item.getType() < NAMES.length) {
                img.setImageResource(ICONS[item.getType()]);
                name.setText(NAMES[item.getType()]);
            }
        }
    }
}
