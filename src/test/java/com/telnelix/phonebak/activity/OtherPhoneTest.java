/*
 * Opens the other-phone screen from the main screen against the backend of
 * MineTestSupport.Backend, which starts before each test. It checks the download address shown on
 * screen. It then decodes the QR image with ZXing and compares the result with the same address.
 * Finally it follows the tutorial button to WebActivity, whose loaded URL must point at the test
 * server.
 */
package com.telnelix.phonebak.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilin.core.CoreApplication;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telnelix.phonebak.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** J7: the download address, its QR code and the tutorial page. */
@RunWith(RobolectricTestRunner.class)
public class OtherPhoneTest {
    @Rule
    public final MineTestSupport.Backend backend = new MineTestSupport.Backend();

    @Test
    public void showsTheAddressItsQrCodeAndTheTutorial() throws Exception {
        String url = CoreApplication.getConfig().getDownloadUrl();
        // The preference is stored before MainActivity is built, so the main screen finds it when
        // it starts.
        CoreApplication.getPreferences().edit().putBoolean("isProtocol", true).apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.Fragment_Main_Btn_Other_Phone).performClick();
        // The intent started by the tap is used to build the other-phone screen.
        Activity activity = Robolectric.buildActivity(OtherPhoneActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(url.replace("http://", ""), ((TextView) activity.findViewById(R.id.Layout_OtherPhone_Url)).getText().toString());

        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.Layout_OtherPhone_QRCode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // The ARGB pixels are read row by row, using the bitmap width as the stride.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // PURE_BARCODE tells the reader that the image holds only the code. The decoded text must
        // equal the full address, prefix included.
        assertEquals(url, new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());

        activity.findViewById(R.id.Layout_OtherPhone_Btn_Tutorial).performClick();
        Intent tutorial = shadowOf(activity).getNextStartedActivity();
        Activity web = Robolectric.buildActivity(WebActivity.class, tutorial).setup().get();
        assertEquals("详细教程", ((TextView) web.findViewById(R.id.Layout_Top_Txt_Title)).getText().toString());
        // The tutorial is served from the test server's files path, so the loaded page follows the
        // base URL that the backend set.
        assertEquals(backend.server.getBaseUrl() + "/files/tutorial.html", shadowOf((WebView) web.findViewById(R.id.Activity_Web_WebView)).getLastLoadedUrl());
    }
}
