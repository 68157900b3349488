/*
 * List adapter that renders FeedBackLog entries with a cached ViewHolder: creation time, content,
 * and a reply line that appears only when the entry has reply text.
 */
package com.telnelix.phonebak.adpater;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnelix.phonebak.R;
import com.telnelix.phonebak.base.BaseListAdapter;
import com.telnelix.phonebak.data.FeedBackLog;

public class FeedBackAdapter extends BaseListAdapter<FeedBackLog> {

    public FeedBackAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // New rows are inflated and their view lookups cached in the tag; recycled rows reuse the
        // cached holder.
        if (convertView == null) {
            convertView = this.activity.getLayoutInflater().inflate(R.layout.item_feedback_log, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.time = convertView.findViewById(R.id.Item_FeedBack_Txt_Time);
            viewHolder.content = convertView.findViewById(R.id.Item_FeedBack_Txt_Context);
            viewHolder.reContent = convertView.findViewById(R.id.Item_FeedBack_Txt_ReContext);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // position indexes the base class's data list directly.
        FeedBackLog feedBackLog = getDatas().get(position);

        viewHolder.time.setText(feedBackLog.getCreateTime());
        viewHolder.content.setText(feedBackLog.getContent());
        // Visibility is set on both branches because a recycled row may still show the previous
        // entry's reply.
        if (!TextUtils.isEmpty(feedBackLog.getReContent())) {
            viewHolder.reContent.setVisibility(View.VISIBLE);
            viewHolder.reContent.setText("回复：" + feedBackLog.getReContent());
        } else {
            viewHolder.reContent.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView time;
        TextView content;
        TextView reContent;
    }
}
