/*
 * Base ListView adapter that keeps items in an ArrayList behind add and remove helpers. getView
 * returns null and getItemId returns 0, so subclasses supply the rows. None of the helpers calls
 * notifyDataSetChanged, so callers must do that after changing the data.
 */
package com.telnelix.phonebak.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseListAdapter<T> extends BaseAdapter {
    protected IBaseListAdapter listener;

    public void setListener(IBaseListAdapter listener) {
        this.listener = listener;
    }

    public interface IBaseListAdapter {
        /**
         * Not called here; subclasses invoke it through the protected listener field with a view
         * id and the row index.
         */
        void onItemClick(int id, int itemIndex);
    }

    protected Activity activity;
    protected List<T> datas;

    public BaseListAdapter(Activity activity) {
        this.activity = activity;
        datas = new ArrayList<>();
    }

    public void clear() {
        datas.clear();
    }

    public void add(T item) {
        // Null items are skipped silently; add(int, T) still throws if the index exceeds the size.
        if (item != null) {
            datas.add(item);
        }
    }

    public void add(int index, T item) {
        if (item != null) {
            datas.add(index, item);
        }
    }

    public void add(List<T> list) {
        if (list != null) {
            datas.addAll(list);
        }
    }

    public void remove(int index) {
        if (datas != null) {
            // An index outside 0..size-1 throws IndexOutOfBoundsException.
            datas.remove(index);
        }
    }

    public void remove(T object) {
        if (datas != null) {
            // Removes only the first element that is equal to object.
            datas.remove(object);
        }
    }

    public List<T> getDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
