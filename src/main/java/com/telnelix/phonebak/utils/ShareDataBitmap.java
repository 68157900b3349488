/*
 * Builds a share picture. It downloads the configured background and copies it onto a mutable ARGB
 * canvas. It then draws a QR code of the given content, the current user's round avatar and a nick
 * line, each only when its configured size is positive, and saves the result as a JPEG under the
 * external file path. The config gives each position as a centre point, and the method returns the
 * saved path or null. createQRCode and createCircleImage are the helpers that feed the canvas.
 */
package com.telnelix.phonebak.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.telnelix.phonebak.MyApplication;
import com.telnelix.phonebak.TLog;
import com.telnelix.phonebak.data.ShareConfig;

import java.io.FileOutputStream;
import java.util.Hashtable;
import java.util.Map;

public class ShareDataBitmap {

    public static String createBitmap(ShareConfig config, String content) {
        Paint paint = new Paint();
        //设置抗锯齿
        paint.setAntiAlias(true);
        Bitmap bitmap = BitmapFactory.decodeFile(DownloadManager.downFileToCache(config.getBG(), config.getBgSavePath(), false, null));
        // Without a background there is no picture.
        if (bitmap == null) {
            return null;
        }

        // A decoded file bitmap is immutable, so it is copied into a new mutable bitmap of the
        // same size. The source is recycled once drawn, since only the copy is used afterwards.
        Bitmap bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        bitmap.recycle();

        if (config.getQRCodeSize() > 0) {
            Bitmap code = createQRCode(content);
            // Content that cannot be encoded leaves the picture without a QR code, as a failed
            // avatar leaves it without the head image.
            if (code != null) {
                int[] qrPoint = config.getQRCodePointXY();
                // The QR code is scaled into a square of side QRCodeSize centred on the configured
                // point: with centre (300, 400) and size 200 the rect runs from 200,300 to
                // 400,500. Integer halving drops the odd pixel, so size 201 also gives a 200 side.
                canvas.drawBitmap(code, null, new RectF(qrPoint[0] - config.getQRCodeSize() / 2, qrPoint[1] - config.getQRCodeSize() / 2, qrPoint[0] + config.getQRCodeSize() / 2, qrPoint[1] + config.getQRCodeSize() / 2), paint);
                code.recycle();
            }
        }

        if (config.getHeadSize() > 0) {
            Bitmap head = null;
            try {
                int[] headPoint = config.getHeadPointXY();
                // This uses the downFileToCache overload without a save path. If the avatar file
                // is missing, decodeFile returns null and createCircleImage throws on it, and the
                // catch then skips the head drawing.
                head = createCircleImage(BitmapFactory.decodeFile(DownloadManager.downFileToCache(MyApplication.getUser_2().getHeadUrl(), false, null)));
                canvas.drawBitmap(head, null, new RectF(headPoint[0] - config.getHeadSize() / 2, headPoint[1] - config.getHeadSize() / 2, headPoint[0] + config.getHeadSize() / 2, headPoint[1] + config.getHeadSize() / 2), paint);
                head.recycle();
            } catch (Exception ignored) {

            } finally {
                if (head != null)
                    head.recycle();
            }
        }

        if (config.getNameSize() > 0) {
            int[] namePoint = config.getNamePointXY();
            // The cast keeps the low 32 bits, which Paint reads as ARGB. The paint keeps this
            // colour, bold and size afterwards, and the text is the last thing drawn.
            paint.setColor((int) config.getNameColor());
            paint.setFakeBoldText(true);
            paint.setTextSize(config.getNameSize());
            // The name point is the text baseline, not its top, because Canvas.drawText takes y as
            // the baseline.
            canvas.drawText(MyApplication.getUser_2().getNick() + "  " + "总共抢走", namePoint[0], namePoint[1], paint);
        }
        // Written at JPEG quality 80. On a write error the result is null.
        String path = DownloadManager.getExternalFilePath() + config.getShareSavePath() + ".jpg";
        TLog.i(path);
        try (FileOutputStream out = new FileOutputStream(path)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return path;
    }

    private static Bitmap createCircleImage(Bitmap source) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The target is a square whose side is the source width, and the source is scaled into it.
        // A 100x150 avatar is therefore squeezed to 100x100, not cropped.
        Bitmap target = Bitmap.createBitmap(source.getWidth(), source.getWidth(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(target);
        canvas.drawCircle(source.getWidth() / 2, source.getWidth() / 2, source.getWidth() / 2, paint);
        // SRC_IN keeps source pixels only where the circle has already drawn, so the corners
        // outside the circle stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, null, new RectF(0, 0, source.getWidth(), source.getWidth()), paint);
        return target;

    }

    /**
     * 二维码图片生成
     */
    public static Bitmap createQRCode(String content) {
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            Map<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            // A zero margin lets the code fill its whole rectangle with no white border.
            hints.put(EncodeHintType.MARGIN, 0);
            // 270 is the requested size. w and h are read back from the matrix instead of being
            // assumed.
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, 270, 270, hints);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    // Set bits become opaque black and clear bits opaque white. Pixels are stored
                    // row by row, so the offset y*w plus x matches setPixels with stride w.
                    pixels[offset + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any encoding failure returns null, and createBitmap checks for null before drawing.
        return null;
    }
}
