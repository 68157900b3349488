/*
 * RecyclerView adapter for the summary tiles of data to send: each item's type picks an icon and
 * label, and its size, when positive, shows as a plain count badge.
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

import com.telnelix.phonebak.R;
import com.telnelix.phonebak.base.BaseRecyclerAdapter;
import app.resources.TransferItem;

public class SendDataAdapter extends BaseRecyclerAdapter<TransferItem> {

    public SendDataAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_send_grid, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).bind(position);
    }

    private class ItemHolder extends RecyclerView.ViewHolder {

        ImageView img;

        TextView name;
        TextView num;

        TransferItem bindData;

        /**
         * Unlike the select adapters, these tiles get no click listener and no fixed height.
         */
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.Item_SendGrid_Img);

            num = itemView.findViewById(R.id.Item_SendGrid_Num);
            name = itemView.findViewById(R.id.Item_SendGrid_Name);
        }

        public void bind(int position) {
            // Negative positions are skipped, leaving the holder's previous content.
            if (position < 0) {
                return;
            }

            bindData = data.get(position);

            // Zero hides the badge; any positive value is shown as a raw number with no unit.
            if (bindData.getSize() > 0) {
                num.setText(String.valueOf(bindData.getSize()));
                num.setVisibility(View.VISIBLE);
            } else {
                num.setVisibility(View.GONE);
            }


            // Types 0 to 3 map to photos, videos, contacts and call log, following the labels set
            // below; any other type leaves the icon and label from the holder's previous binding.
            if (bindData.getType() == 0) {
                img.setImageResource(R.drawable.icon_send_type_0);
                name.setText("照片");
            } else if (bindData.getType() == 1) {
                img.setImageResource(R.drawable.icon_send_type_1);
                name.setText("视频");
            } else if (bindData.getType() == 2) {
                img.setImageResource(R.drawable.icon_send_type_2);
                name.setText("联系人");
            } else if (bindData.getType() == 3) {
                img.setImageResource(R.drawable.icon_send_type_3);
                name.setText("通话记录");
            }
        }
    }
}
