/*
 * Shows ReceiveLog entries as a grid of thumbnails with their sizes, loading each log's path into
 * the image through a Glide RequestManager. The cell size is fixed once per adapter from the
 * screen width and the column count, and every holder applies it to its row height when created. A
 * tap reports the entry at the position bound last.
 */
package app.resources;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cyrilin.core.database.ReceiveLog;
import com.telnelix.phonebak.R;

/**
 * Square thumbnails of received photos, spanCount to a row of the screen's width.
 */
public class PhotoLogAdapter extends BaseListAdapter<ReceiveLog> {
    protected final RequestManager images;
    protected final int itemSize;

    public PhotoLogAdapter(Context context, int spanCount, int screenWidth) {
        // Uses a RequestManager tied to the given context, so image loads follow that context's
        // lifecycle.
        this(context, spanCount, screenWidth, Glide.with(context));
    }

    public PhotoLogAdapter(Context context, int spanCount, RequestManager images) {
        // The width comes from DisplayUtils for the given context.
        this(context, spanCount, DisplayUtils.getScreenWidth(context), images);
    }

    private PhotoLogAdapter(Context context, int spanCount, int screenWidth, RequestManager images) {
        super(context);
        this.images = images;
        // Integer division: 1080 pixels over 4 columns gives 270, and over 7 gives 154, leaving 2
        // pixels unused; a spanCount of 0 throws ArithmeticException.
        this.itemSize = screenWidth / spanCount;
    }

    @Override
    public ThumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_grid, parent, false);
        return new ThumbViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ThumbViewHolder) holder).bind(position);
    }

    public class ThumbViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView img;
        public TextView size;
        public int position;

        public ThumbViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.Item_VideoGrid_Img);
            size = view.findViewById(R.id.Item_VideoGrid_Size);
            // The shared grid layout carries a selection mark that this history never uses.
            view.findViewById(R.id.Item_VideoGrid_Select).setVisibility(View.GONE);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Only the height is set; the width comes from the grid, so cells are square when a
            // column is screenWidth / spanCount wide.
            lp.height = itemSize;
            view.setLayoutParams(lp);
            view.setOnClickListener(this);
        }

        public void bind(int position) {
            this.position = position;
            ReceiveLog log = items.get(position);
            // Glide loads into the view asynchronously and replaces any request still pending on
            // this ImageView when the holder is reused.
            images.load(log.getPath()).into(img);
            size.setText(Formatter.formatFileSize(itemView.getContext(), log.getSize()));
        }

        @Override
        public void onClick(View v) {
            performItemClick(PhotoLogAdapter.this, position, itemView, items.get(position));
        }
    }
}
