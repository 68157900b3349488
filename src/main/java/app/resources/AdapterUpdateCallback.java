/*
 * Bridges ItemList change events to a RecyclerView adapter: each callback calls the matching
 * adapter notify method with the same positions and counts, so the list only has to report what
 * changed. The class stays abstract, leaving anything else ItemList.Callback requires to
 * subclasses.
 */
package app.resources;

import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link ItemList.Callback} that forwards each list change to the matching notify method of a
 * {@link RecyclerView.Adapter}.
 */
public abstract class AdapterUpdateCallback<T2> extends ItemList.Callback<T2> {
    public final RecyclerView.Adapter adapter;

    public AdapterUpdateCallback(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInserted(int position, int count) {
        adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count) {
        adapter.notifyItemRangeChanged(position, count);
    }

    @Override
    public void onChangedWithPayload(int position, int count, Object payload) {
        // The payload is passed through so bound views can apply a partial update instead of a
        // full rebind.
        adapter.notifyItemRangeChanged(position, count, payload);
    }
}
