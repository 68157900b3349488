/*
 * Gives base/BaseRecyclerAdapter's list a second name and paired setters. Subclasses bind rows and
 * call performItemClick from their own click handlers. Both the mutators and items work on the
 * base class's list.
 */
package app.resources;

import android.content.Context;
import android.view.View;

import com.telnelix.phonebak.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * The RecyclerView item store of base/BaseRecyclerAdapter under the names the newer screens use,
 * with an item click listener. No mutator here notifies the view, so callers call notifyItem* or
 * notifyDataSetChanged themselves.
 */
public abstract class BaseListAdapter<T> extends BaseRecyclerAdapter<T>
{
    public interface ItemClickListener<T>
    {
        void onItemClick(BaseListAdapter adapter, int position, View view, T item);
    }

    protected ItemClickListener<T> itemClickListener;

    /**
     * The same list as data.
     */
    protected List<T> items = data;

    protected Context context;

    public BaseListAdapter(Context context)
    {
        super(context);
        this.context = context;
    }

    public void setOnItemClickListener(ItemClickListener<T> listener)
    {
        this.itemClickListener = listener;
    }

    public void setItemClickListener(ItemClickListener<T> listener)
    {
        setOnItemClickListener(listener);
    }

    /**
     * Does nothing when no listener is set.
     */
    protected void performItemClick(BaseListAdapter adapter, int position, View view, T item)
    {
        // The field is read at click time, so a listener set after rows were bound still gets the
        // clicks.
        if (itemClickListener != null)
            itemClickListener.onItemClick(adapter, position, view, item);
    }

    /**
     * A null list adds nothing.
     */
    public void addAll(List<T> list)
    {
        add(list);
    }

    /**
     * Replaces the items with list's items.
     */
    public void setItems(List<T> list)
    {
        // With a null list the adapter ends up empty, because clear runs first and add then adds
        // nothing.
        clear();
        add(list);
    }

    public void setData(List<T> list)
    {
        setItems(list);
    }

    public void removeItem(T item)
    {
        remove(item);
    }

    public List<T> getItems()
    {
        return items;
    }
}
