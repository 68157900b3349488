/*
 * Embeds a camera barcode scanner in a FrameLayout: a SurfaceView shows the preview and a
 * ViewfinderView sits above it. The camera opens once the window is visible and the preview
 * surface exists, whichever happens second. A CaptureActivityHandler then drives decoding. The
 * handler is stopped when the surface is destroyed or the window becomes GONE, and the camera
 * driver is closed on GONE. Decoded non-empty text goes to the OnScanResult listener.
 */
package com.telnelix.phonebak.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.Result;
import com.telnelix.phonebak.R;
import com.zxing.camera.CameraManager;
import com.zxing.decoding.CaptureActivityHandler;
import com.zxing.decoding.CaptureListener;
import com.zxing.view.ViewfinderView;

public class ScanLayout extends FrameLayout implements SurfaceHolder.Callback, CaptureListener {

    /**
     * True between surfaceCreated and surfaceDestroyed; tells onWindowVisibilityChanged whether it
     * can open the camera at once.
     */
    private boolean hasSurface;
    /**
     * Non-null only while decoding runs. Because getHandler overrides View.getHandler, callers of
     * this view get this decoding handler, or null, instead of the window's handler.
     */
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    private SurfaceView surfaceView;
    private OnScanResult listener;

    public ScanLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public ScanLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScanLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_scan, this, true);
        surfaceView = findViewById(R.id.Layout_Scan_SurfaceView);
        viewfinderView = findViewById(R.id.Layout_Scan_ViewfinderView);
        hasSurface = false;
    }

    public void setListener(OnScanResult listener) {
        this.listener = listener;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // The layout editor preview has no camera, so setup is skipped there.
        if (isInEditMode()) return;
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            // CameraManager.init runs each time the window becomes visible, before initCamera uses
            // CameraManager.get().
            CameraManager.init(getContext());
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            if (hasSurface) {
                // surface仍旧存在，surfaceCreated()不会被调用，因此在这里初始化camera
                initCamera(surfaceHolder);
            } else {
                // 重置callback，等待surfaceCreated()来初始化camera
                surfaceHolder.addCallback(this);
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }
        } else if (View.GONE == visibility) {
            if (handler != null) {
                handler.quitSynchronously();
                handler = null;
            }
            // 关闭摄像头
            if (CameraManager.get() != null) {
                try {
                    CameraManager.get().closeDriver();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void handleDecode(Result result, Bitmap barcode) {
        // TextUtils.isEmpty also covers null, so results without text are dropped silently.
        if (!TextUtils.isEmpty(result.getText())) {
            if (listener != null) {
                listener.onScanResult(result.getText());
            }
        }
    }

    @Override
    public void drawViewfinder() {
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public void restartPreviewAndDecode() {
        if (handler != null) {
            handler.restartPreviewAndDecode();
        }
    }

    /**
     * 初始化照相机
     *
     * @param surfaceHolder
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        // If opening the driver throws, no handler is created and decoding does not start.
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The null check prevents a second handler when initCamera runs while one already exists.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, null, null);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag stops a repeated surfaceCreated from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        // Clearing the handler lets initCamera build a new one when the surface is created again.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
    }

    public interface OnScanResult {
        public void onScanResult(String result);
    }
}
