// Stand-in for the zxing sample's camera driver (com.zxing.camera.CameraManager): the camera is a
// device; this keeps only the driver's open/closed state that ScanLayout drives.
package com.zxing.camera;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager {
    private static CameraManager cameraManager;

    private final Context context;
    private SurfaceHolder previewHolder;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /** Opens the camera and shows its preview on the holder's surface. */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (holder == null) {
            throw new IOException("no preview surface");
        }
        // The sample's driver opens the device camera and sets its preview display here, but this
        // stub only keeps the holder; a null holder is its only failure.
        previewHolder = holder;
    }

    public void closeDriver() {
        previewHolder = null;
    }
}
