/*
 * Makes lists and grids show every item at full height instead of scrolling within themselves. The
 * ListView subclass does this in onMeasure. The static helpers instead measure adapter items and
 * write a fixed height into an existing view's layout params. They therefore have to be called
 * again whenever the adapter's data changes.
 */
package com.telnelix.phonebak.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.lang.reflect.Field;

public class NoScrollListView extends ListView {
    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度取足够大的上限，使所有子项完整展开
        int expandSpec=MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * 动态设置ListView高度
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both sides, so each row reports its natural
            // height without the list's width constraint.
            listItem.measure(0, 0); // 计算子项View的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: 5 items of 100 px with a 2 px divider give 500 + 2 * 4 = 508 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    public  static void setGridViewHeightBasedOnChildren(GridView gridView) {
        // 获取gridview的adapter
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        // The fields are declared by GridView itself, not by a subclass.
        Class gClass = GridView.class;

        int numColumns = 0;
        int horizontalSpacing = 0;
        try {
            // Column count and spacing are read through reflection from GridView's private fields;
            // a failed lookup leaves the value at 0.
            Field cField=gClass.getDeclaredField("mRequestedNumColumns");
            cField.setAccessible(true);
            numColumns = (Integer) cField.get(gridView);

            Field sField=gClass.getDeclaredField("mRequestedHorizontalSpacing");
            sField.setAccessible(true);
            horizontalSpacing = (Integer) sField.get(gridView);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // 行数
        int rowNum;
        // 所有行的总高度
        int totalHeight = 0;
        // 计算gridview的行数
        if (listAdapter.getCount() % numColumns > 0) {
            rowNum = listAdapter.getCount() / numColumns + 1;
        } else {
            rowNum = listAdapter.getCount() / numColumns;
        }

        for (int i = 0; i < rowNum; i++) {
            View listItem = listAdapter.getView(i, null, gridView);
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // 以水平间距作为行间距计算
        // params.height最后得到整个GridView完整显示需要的高度
        int requestedHorizontalSpacing = horizontalSpacing * (rowNum - 1);

        params.height = totalHeight + requestedHorizontalSpacing;
        gridView.setLayoutParams(params);
    }
}
