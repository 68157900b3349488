/*
 * Binds each DeviceInfo to a fixed two-line row and routes its taps through performItemClick. The
 * listener is set with setOnItemClickListener.
 */
package app.resources;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnelix.phonebak.R;

/** Rows of DeviceActivity: a device's id and last sign-in; a tap reports the device. */
public class DeviceAdapter extends BaseListAdapter<DeviceInfo> {
    public DeviceAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceInfo device = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.Item_Device_Txt_Name)).setText(device.getDeviceId());
        ((TextView) holder.itemView.findViewById(R.id.Item_Device_Txt_Info)).setText("最近登录：" + device.getLoginTime());
        // The position is read when the tap happens, so it reflects later moves, while device
        // stays the item bound here.
        holder.itemView.setOnClickListener(v -> performItemClick(this, holder.getAdapterPosition(), v, device));
    }
}
