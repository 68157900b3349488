/*
 * Shows integer log-type codes as rows with an icon and a label, and reports taps on those rows.
 * Binding reads the code at a row's position from the inherited items list. The holder keeps that
 * position and code so its click handler can pass them to performItemClick, together with the
 * adapter and the row view.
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

public class LogTypeAdapter extends BaseListAdapter<Integer>{

	public LogTypeAdapter(Context context) {
		super(context);
	}

	@Override
	public LogTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_log_type, parent, false);
		return new LogTypeViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		((LogTypeViewHolder) holder).bindPosition(position);
	}
	
	/**
	 * Each holder listens for clicks on its whole row. The position and logType fields hold what
	 * the last bind stored, and both start at 0.
	 */
	public class LogTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public ImageView icon;
		public TextView label;
		public int position, logType;
		
		public LogTypeViewHolder(View view) {
			super(view);
			icon = view.findViewById(R.id.Item_LogType_Img);
			label = view.findViewById(R.id.Item_LogType_Name);
			view.setOnClickListener(this);
		}
		
		/**
		 * A negative position returns before anything is stored. Codes 0, 1, 2, 4, 5 and 6 each
		 * set their own drawable and Chinese label: photos, videos, contacts, apps, music and
		 * office documents. Any other code, such as 3, leaves both views unchanged.
		 */
		public void bindPosition(int position) {
			if (position < 0) return;
			this.position = position;
			logType = items.get(position);
			if (logType == 0) {
				icon.setImageResource(R.drawable.icon_send_type_0);
				label.setText("照片");
			} else if (logType == 1) {
				icon.setImageResource(R.drawable.icon_send_type_1);
				label.setText("视频");
			} else if (logType == 2) {
				icon.setImageResource(R.drawable.icon_send_type_2);
				label.setText("联系人");
			} else if (logType == 4) {
				icon.setImageResource(R.drawable.icon_send_type_4);
				label.setText("应用");
			} else if (logType == 5) {
				icon.setImageResource(R.drawable.icon_send_type_5);
				label.setText("音乐");
			} else if (logType == 6) {
				icon.setImageResource(R.drawable.icon_send_type_6);
				label.setText("办公文档");
			}
		}	

		@Override
		public void onClick(View v) {
			// Sends the values saved by the most recent bindPosition call.
			performItemClick(LogTypeAdapter.this, position, itemView, logType);
		}

	}

}
