/*
 * Shows each ReceiveLog of the adapter's items as one row inflated from item_log_list: the log's
 * name, then its formatted size and time on a second line. onCreateViewHolder makes a
 * LogViewHolder and onBindViewHolder hands it the position. The holder reads items itself both
 * when it binds and when it is tapped, so a click reports the entry at the position bound last.
 */
package app.resources;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilin.core.database.ReceiveLog;
import com.telnelix.phonebak.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Rows of the audio and document history: name, then size and time.
 */
public class LogListAdapter extends BaseListAdapter<ReceiveLog> {

    public LogListAdapter(Context context) {
        super(context);
    }

    @Override
    public LogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_log_list, parent, false);
        return new LogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LogViewHolder) holder).bind(position);
    }

    public class LogViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name, info;
        public int position;

        public LogViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.Item_LogList_Name);
            info = view.findViewById(R.id.Item_LogList_Info);
            view.setOnClickListener(this);
        }

        /**
         * The position is kept so that onClick passes the same entry; a log without a time shows
         * only the size, followed by the two separating spaces.
         */
        public void bind(int position) {
            this.position = position;
            ReceiveLog log = items.get(position);
            name.setText(log.getName());
            // A null time becomes an empty string instead of reaching SimpleDateFormat.format,
            // which throws on null.
            String time = log.getTime() == null ? ""
                    : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(log.getTime());
            info.setText(String.format("%s  %s", Formatter.formatFileSize(itemView.getContext(), log.getSize()), time));
        }

        @Override
        public void onClick(View v) {
            // Passes this adapter, the bound position, the row view and its item to the base
            // class's performItemClick.
            performItemClick(LogListAdapter.this, position, itemView, items.get(position));
        }
    }
}
