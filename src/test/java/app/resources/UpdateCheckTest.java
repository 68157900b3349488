package app.resources;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;

import com.google.gson.Gson;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.utils.DownloadManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

/** J11: a newer version on the backend opens the update dialog, which downloads and installs the APK. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdateCheckTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        byte[] apk = new byte[40000];
        new Random(7).nextBytes(apk);
        File files = tmp.newFolder("files");
        Files.write(new File(files, "new.apk").toPath(), apk);
        File version = tmp.newFile("version.json");
        Files.write(version.toPath(), ("{\"VersionCode\":60,\"VersionName\":\"1.0.60\",\"VersionExplain\":\"更快|更稳\","
                + "\"VersionUrl\":\"{base}/files/new.apk\"}").getBytes(StandardCharsets.UTF_8));
        BackendServer server = new BackendServer(version, files);
        server.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.getBaseUrl());
        // Robolectric keeps external storage apart from its public folders; on a device Download is inside it
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        try {
            VersionInfo info = new Gson().fromJson(ApiClient.fetchVersionInfo(53, "dev").getData(), VersionInfo.class);
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            UpdateDialog dialog = new UpdateDialog(activity, info, activity);
            dialog.show();
            assertEquals("版本:1.0.60\n更快\n更稳", ((TextView) dialog.findViewById(R.id.Layout_UpdateDialog_Txt_Mark)).getText().toString());

            dialog.findViewById(R.id.Layout_UpdateDialog_Btn_OK).performClick();
            Intent install = null;
            for (int i = 0; i < 200 && install == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                install = shadowOf(activity).getNextStartedActivity();
            }
            assertNotNull(install);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            Uri uri = install.getData();
            assertEquals("com.telnelix.phonebak.fileprovider", uri.getAuthority());
            File stored = new File(DownloadManager.getExternalFilePath(), DownloadManager.SHA(info.getVersionUrl()) + ".apk");
            assertEquals(stored.getName(), uri.getLastPathSegment());
            assertArrayEquals(apk, Files.readAllBytes(stored.toPath()));
        } finally {
            server.stop();
            System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        }
    }
}
