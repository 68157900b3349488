/*
 * Callback contract that receives a decoded result with its barcode bitmap and supplies a
 * viewfinder to redraw.
 */
package com.zxing.decoding;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.zxing.view.ViewfinderView;

public interface CaptureListener {
    public void handleDecode(Result result, Bitmap barcode);

    public ViewfinderView getViewfinderView();

    public void drawViewfinder();
}
