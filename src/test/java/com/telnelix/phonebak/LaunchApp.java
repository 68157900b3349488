/*
 * Launches the app once under Robolectric against a local BackendServer and records what appears.
 * launch starts the server and points ApiClient at it, then starts StartActivity. settle waits for
 * the first dialog or the next page, and show prints that screen's texts and writes a PNG. The
 * server and the system property are torn down in finally whether or not the run succeeds.
 */
package com.telnelix.phonebak;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import app.resources.ApiClient;

import backend.BackendServer;

import com.telnelix.phonebak.activity.StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: {@code mvn -q test -Dtest=LaunchApp}. Starts the backend stand-in
 * (stubs/backend) on a loopback port, launches StartActivity the way the launcher does, prints what
 * the screen shows and saves it as target/start.png. With {@code -Dphonebak.agree=true} it also
 * agrees to the consent dialog and shows the main page (target/main.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        // The backend serves files from a new temporary directory and reads its version data from
        // stubs/backend/version.json, relative to the working directory.
        File files = Files.createTempDirectory("phonebak-backend").toFile();
        BackendServer server = new BackendServer(new File("stubs/backend/version.json"), files);
        server.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.getBaseUrl());
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(org.robolectric.RuntimeEnvironment.getApplication(), StartActivity.class.getName());
            StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().visible().get();
            Activity shown = settle(start);
            show(shown, "target/start.png");
            // Boolean.getBoolean reads a system property, so the consent step runs only when
            // phonebak.agree is true and a dialog has appeared.
            if (Boolean.getBoolean("phonebak.agree") && ShadowDialog.getLatestDialog() != null) {
                ShadowDialog.getLatestDialog().findViewById(R.id.Layout_Tip_DiaLog_OK).performClick();
                show(settle(start), "target/main.png");
            }
        } finally {
            server.stop();
            System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        }
    }

    /** Waits for the start page's load; when it has started the next page, that page is shown. */
    private static Activity settle(Activity activity) throws Exception {
        // Runs at most 100 rounds of 50 ms, about five seconds, and stops early once a dialog
        // exists or the activity has asked to start another page. Idling the main looper each
        // round lets work posted by background loads run.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null
                && Shadows.shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // Unlike the peek in the loop, getNextStartedActivity consumes the intent, so the same
        // page is not followed twice.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next == null) return activity;
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        Activity nextActivity = controller.setup().visible().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return nextActivity;
    }

    private static void show(Activity activity, String png) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog still returns a dialog after it has been dismissed, so isShowing decides
        // whether the dialog belongs in the picture.
        boolean dialogShows = dialog != null && dialog.isShowing();
        System.out.println("== " + activity.getClass().getSimpleName() + (dialogShows ? " with a dialog" : ""));
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size. With the w360dp-h640dp-xhdpi qualifiers
        // that is 720 by 1280 pixels.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        if (dialogShows) {
            System.out.println("-- dialog:");
            View dialogRoot = dialog.getWindow().getDecorView();
            printTexts(dialogRoot);
            // A black wash at alpha 0x80 dims the page, then the canvas is shifted so the dialog
            // is drawn centred. For a 600-pixel-wide dialog on a 720-pixel page the shift is (720
            // - 600) / 2 = 60.
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        // Creates target and any other missing parent folder before writing. PNG is lossless, so
        // the quality of 100 has no effect.
        new File(png).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    private static void printTexts(View view) {
        // Skips an invisible or gone view together with its whole subtree. Non-empty texts are
        // printed depth first, in child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
