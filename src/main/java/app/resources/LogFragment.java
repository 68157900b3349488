/*
 * A fragment that shows a grid of log categories, a QR code and a device storage bar. onCreateView
 * inflates the layout once and reuses it, then wires a three-column grid with symmetric spacing
 * and removes some entries from the adapter. It sets the QR bitmap and squares its view after a
 * short delay. onShow refreshes the storage figures each time the page appears. Clicking a
 * category opens the app-transfer history for value 4 and the generic log screen with that value
 * for any other.
 */
package app.resources;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilin.core.CoreApplication;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.LogActivity;
import com.telnelix.phonebak.activity.newPhone.AppManagerActivity;

import java.io.File;

public class LogFragment extends BaseFragment implements BaseListAdapter.ItemClickListener<Integer> {

    /**
     * Pixel spacing set in onCreateView and read by the item decoration whenever the grid lays
     * out.
     */
    private int spacing = 0;
    private RecyclerView logList;
    private LogTypeAdapter adapter;
    /**
     * Used both for the GridLayoutManager and for the row and column arithmetic in the decoration,
     * so the two always agree.
     */
    private int spanCount = 3;


    /**
     * Sets both sides to the smaller of the current width and height, so the code stays square
     * inside whatever space the layout gave it, and only then shows it.
     */
    private void squareQrCode() {
        View img = findView(R.id.Fragment_Log_Img_QRCode);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img.getLayoutParams();
        params.width = Math.min(img.getWidth(), img.getHeight());
        params.height = Math.min(img.getWidth(), img.getHeight());
        img.setLayoutParams(params);
        img.setVisibility(View.VISIBLE);
    }

    /** Whether touches on this page reach the page beneath it in the container. */
    private void setPassThrough(boolean passThrough) {
        // A clickable root consumes touches, so they do not fall through to the page beneath.
        rootView.setClickable(!passThrough);
    }

    private void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs on a background thread so the sleep does not block the UI; post hands squareQrCode back
     * to the view's UI thread.
     */
    private void scheduleQrLayout() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        findView(R.id.Fragment_Log_Img_QRCode).post(this::squareQrCode);
    }


    private void updateStorageInfo() {
        // Bytes per reported "G": binary gigabytes below Android 8, decimal gigabytes from Android
        // 8 on.
        long div = 1024 * 1024 * 1024;
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                //设备大于等于安卓8版本使用1000*1000*1000算法
                div = 1000 * 1000 * 1000;
            }
            // Capacity steps, in units of div, that the measured total is rounded up to.
            int[] sizes = new int[]{
                    2, 4, 6, 8, 12, 16, 24, 32,
                    64, 128, 256, 512, 768, 1024,
                    1536, 2048, 3072, 4096
            };
            long totalSize = 0, availableSize = 0;
            File root = Environment.getRootDirectory();
            StatFs sf = new StatFs(root.getPath());
            //获取所有block的数量，block数量乘以block大小就是文件的总大小
            totalSize += sf.getBlockSize() * (long) sf.getBlockCount();
            //获取可用的block数量，乘以block大小，就是可用空间
            availableSize += sf.getBlockSize() * (long) sf.getAvailableBlocks();
            String state = Environment.getExternalStorageState();
            //外部存储可用
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                root = Environment.getDataDirectory();
                sf = new StatFs(root.getPath());
                //获取所有block的数量，block数量乘以block大小就是文件的总大小
                totalSize += sf.getBlockSize() * (long) sf.getBlockCount();
                //获取可用的block数量，乘以block大小，就是可用空间
                availableSize += sf.getBlockSize() * (long) sf.getAvailableBlocks();
            }
            // Rounds the total up to the first step above it; with div at 1e9, a measured 100e9
            // bytes becomes 128e9, so "128G" is shown. A total of 4096 units or more is left as
            // measured.
            for (int size : sizes) {
                if (totalSize < size * div) {
                    totalSize = size * div;
                    break;
                }
            }

            long useSize = totalSize - availableSize;

            TextView txt = findView(R.id.Fragment_Log_Txt_Size);

            // Float division keeps the fraction, so used space can show one decimal place.
            float usedPer = useSize * 1f / div;
            float totalPer = totalSize * 1f / div;
            // The total uses long division, so it shows as a whole number of G.
            txt.setText(String.format("存储空间：%.1fG/%sG", usedPer, totalSize / div));
            ProgressBar progress = findView(R.id.Fragment_Log_Progress_Size);
            // Percentage of the rounded total, for example 40G used of 128G gives 31.
            progress.setProgress((int) (usedPer * 100 / totalPer));
            findView(R.id.Fragment_Log_Layout_Size).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // INVISIBLE keeps the row's space in the layout, so the page does not shift when the
            // storage query fails.
            findView(R.id.Fragment_Log_Layout_Size).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onShow() {
        // Restores touch blocking and re-reads storage each time the page is shown, so the figures
        // reflect any change since the last visit.
        super.onShow();
        setPassThrough(false);
        updateStorageInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across calls, while the adapter and layout manager below are
        // created again each time.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_log, container, false);
        }
        setPassThrough(false);


        spacing = DensityUtils.dpToPx(getContext(), 20);
        logList = findView(R.id.Fragment_Log_List);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        logList.setLayoutManager(gridLayoutManager);

        adapter = new LogTypeAdapter(getActivity());
        logList.setAdapter(adapter);

        // The reused view keeps the decoration it got the first time.
        if (logList.getItemDecorationCount() == 0) logList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                outRect.left = spacing;
                outRect.right = spacing;
                outRect.top = spacing;
                outRect.bottom = spacing;

                // Layout position gives the row and column; with 3 columns, position 4 is in row
                // 1, column 1.
                int currentPosition = parent.getChildLayoutPosition(view);
                int currentRow = currentPosition / spanCount;
                int currentColumn = currentPosition % spanCount;

                // A cell of a partial last row is shifted right by half of its width plus both side
                // spacings.
                if (currentRow == adapter.getItemCount() / spanCount && adapter.getItemCount() % spanCount != 0) {
                    outRect.left += (view.getWidth() + spacing * 2) / 2;
                    outRect.right -= (view.getWidth() + spacing * 2) / 2;
                }

                LogUtils.logError("outRect" + view.getWidth());
            }
        });
        // 移除不显示的日志类型
        adapter.removeItem(0);
        adapter.removeItem(1);
        adapter.removeItem(2);
        adapter.removeItem(4);
        adapter.removeItem(5);

        // Refreshes the grid after a 100 ms delay.
        logList.postDelayed(this::notifyAdapter, 100);

        ((ImageView) findView(R.id.Fragment_Log_Img_QRCode)).setImageBitmap(Analytics.createQrCode(CoreApplication.getInstance().getQrContent()));
        // Squaring waits for the sleep, which gives the first layout time to give the view a size.
        new Thread(this::scheduleQrLayout).start();
        adapter.setOnItemClickListener(this);

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onItemClick(BaseListAdapter adapter, int position, View view, Integer data) {
        Intent intent;
        // Value 4 goes to the app manager with a fixed title; every other value opens the log
        // screen with the value as its type.
        switch (data) {
            case 4:
                intent = new Intent(getActivity(), AppManagerActivity.class);
                intent.putExtra("Title", "应用传输历史");
                break;
            default:
                intent = new Intent(getActivity(), LogActivity.class);
                intent.putExtra("Type", data);
                break;
        }
        startActivity(intent);

    }
}
