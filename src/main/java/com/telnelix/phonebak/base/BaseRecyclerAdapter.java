/*
 * Base RecyclerView adapter that holds items in an ArrayList, reports their count and passes item
 * clicks to a listener through handleOnItemClick. Subclasses create and bind the view holders. The
 * add and remove helpers do not notify the RecyclerView, so callers must do that after changing
 * the data.
 */
package com.telnelix.phonebak.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {


    protected OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Subclasses call this from their click handlers; with no listener set, the click is ignored.
     */
    protected void handleOnItemClick(BaseRecyclerAdapter adapter, int layoutPosition, View bindView, T value) {
        if (onItemClick != null) {
            onItemClick.onItemClick(adapter, layoutPosition, bindView, value);
        }
    }

    public interface OnItemClick<T> {
        void onItemClick(BaseRecyclerAdapter adapter, int layoutPosition, View bindView, T value);
    }

    protected List<T> data;
    protected Context mContext;

    public BaseRecyclerAdapter(Context mContext) {
        this.mContext = mContext;
        data = new ArrayList<>();
    }

    public void clear() {
        data.clear();
    }

    public void add(T item) {
        // Null items are skipped silently; add(int, T) still throws if the index exceeds the size.
        if (item != null) {
            data.add(item);
        }
    }

    public void add(int index, T item) {
        if (item != null) {
            data.add(index, item);
        }
    }

    public void add(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
    }

    public void remove(int index) {
        if (data != null) {
            data.remove(index);
        }
    }

    public void remove(T object) {
        if (data != null) {
            data.remove(object);
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    public T getData(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..size-1.
        return data.get(position);
    }

}
