/*
 * Binds membership products into grid cells that show name and price, and keeps one product
 * selected. A tap marks the product, clears the previous one, and redraws every row, so each
 * cell's selected state follows its product's flag.
 */
package app.resources;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnelix.phonebak.R;

import java.util.Locale;

/** The membership products in a grid of spanCount columns; a tap makes a product the selected one. */
public class MemberAdapter extends BaseListAdapter<MemberProduct> {
    public MemberProduct selected;

    /** The grid's column count is the caller's GridLayoutManager's; rows need nothing of it. */
    public MemberAdapter(Context context, int spanCount) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_member, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough; the row's
        // views are looked up at bind time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberProduct product = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.Item_Member_Txt_Name)).setText(product.getName());
        ((TextView) holder.itemView.findViewById(R.id.Item_Member_Txt_Money)).setText(String.format(Locale.getDefault(), "¥%.2f", product.getMoney()));
        holder.itemView.setSelected(product.isSelected());
        // A new listener is set on each bind so that it captures the product bound there.
        holder.itemView.setOnClickListener(v -> select(product));
    }

    /**
     * Tapping the product that is already selected keeps it selected; notifyDataSetChanged is
     * needed because both the old row and the new row change.
     */
    private void select(MemberProduct product) {
        if (selected != null) {
            selected.setSelected(false);
        }
        selected = product;
        product.setSelected(true);
        notifyDataSetChanged();
    }
}
