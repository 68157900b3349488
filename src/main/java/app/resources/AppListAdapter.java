/*
 * Shows APK rows in a RecyclerView on top of BaseListAdapter, using that class's items list and
 * performItemClick. Each view holder inflates item_app_manager once and registers itself as the
 * row's click listener. On bind it records the position it shows, so a click reports that row and
 * its AppItem.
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
 * Rows of the APK list: icon, label and state (0 not installed, 1 installed, 2 newer).
 */
public class AppListAdapter extends BaseListAdapter<AppItem> {

    public AppListAdapter(Context context) {
        super(context);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_manager, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((AppViewHolder) holder).bind(position);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView icon;
        public TextView name, state;
        /**
         * Set on each bind; the click handler reads it, so it holds the last bound position.
         */
        public int position;

        public AppViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.Item_App_Img);
            name = view.findViewById(R.id.Item_App_Name);
            state = view.findViewById(R.id.Item_App_State);
            // The whole row is clickable; the listener is registered once for each holder.
            view.setOnClickListener(this);
        }

        public void bind(int position) {
            this.position = position;
            AppItem item = items.get(position);
            icon.setImageDrawable(item.getIcon());
            name.setText(item.getName());
            // States 1 and 2 get their own labels, and every other value, 0 included, reads as not
            // installed.
            if (item.getState() == 1) {
                state.setText("已安装");
            } else if (item.getState() == 2) {
                state.setText("可更新");
            } else {
                state.setText("未安装");
            }
        }

        @Override
        public void onClick(View v) {
            // Uses the position recorded at bind time, so if the list changes without a rebind,
            // the click reports the item that is now at that index.
            performItemClick(AppListAdapter.this, position, itemView, items.get(position));
        }
    }
}
