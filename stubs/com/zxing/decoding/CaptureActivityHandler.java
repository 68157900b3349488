// Stand-in for the zxing sample's decode loop (com.zxing.decoding.CaptureActivityHandler). The
// camera is a device stand-in that delivers no frames, so this handler only redraws the viewfinder
// while scanning; a decoded code reaches the CaptureListener through its handleDecode.
package com.zxing.decoding;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;

import java.util.Collection;

public final class CaptureActivityHandler extends Handler {
    private final CaptureListener listener;

    public CaptureActivityHandler(CaptureListener listener, Collection<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.listener = listener;
        restartPreviewAndDecode();
    }

    public void restartPreviewAndDecode() {
        listener.drawViewfinder();
    }

    public void quitSynchronously() {
        // The sample also stops the preview and joins its decode thread here, but this stub only
        // drops queued messages.
        removeCallbacksAndMessages(null);
    }
}
