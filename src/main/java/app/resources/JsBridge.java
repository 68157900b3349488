/*
 * Java side of the WebView page. loadScript turns an asset into a javascript: url to inject into
 * the page. onFileReceived, called from page script, decodes a received file's Base64 content into
 * a new temp file under AppState.webCachePath and queues a ReceivedFile on the fragment's
 * pendingReceives. ReceivedFile keeps the page's name, type and size text together with the file
 * on disk.
 */
package app.resources;

import android.content.Context;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The page's "SnapdropAndroid" object. A file the page receives is handed over here first and
 * kept in AppState.webCachePath; WebCrtFragment saves it when the page starts its download.
 */
public class JsBridge {
    private final WebCrtFragment fragment;

    public JsBridge(WebCrtFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The asset as a "javascript:" url for WebView.loadUrl.
     */
    public static String loadScript(Context context, String name) {
        // The asset is read whole into memory and decoded as UTF-8.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return "javascript:" + new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // A missing or unreadable asset still yields a valid javascript url, one that does
            // nothing.
            return "javascript:void(0)";
        }
    }

    /**
     * Called by init.js for each file the page receives, with the content in Base64.
     */
    @JavascriptInterface
    public void onFileReceived(String name, String mimeType, String size, String base64) {
        // WebView calls JavascriptInterface methods on its own background thread, not on the main
        // thread.
        try {
            File dir = new File(AppState.webCachePath);
            dir.mkdirs();
            // createTempFile picks a unique name, so two received files with the same name never
            // overwrite each other.
            File file = File.createTempFile("recv", ".tmp", dir);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(Base64.decode(base64, Base64.DEFAULT));
            }
            // Queued only after the whole content is written; on any failure nothing is queued and
            // the exception is only printed.
            fragment.pendingReceives.add(new ReceivedFile(name, mimeType, size, file));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class ReceivedFile {
        private final String name;
        private final String mimeType;
        private final String size;
        private final File file;

        public ReceivedFile(String name, String mimeType, String size, File file) {
            this.name = name;
            // A null type becomes "", so getMimeType never returns null.
            this.mimeType = mimeType == null ? "" : mimeType;
            // The size is kept as the page's text and is never parsed.
            this.size = size;
            this.file = file;
        }

        public String getName() {
            return name;
        }

        public String getMimeType() {
            return mimeType;
        }

        public String getSize() {
            return size;
        }

        public File getFile() {
            return file;
        }

        @Override
        public String toString() {
            return String.format("{name:%s, mimeType:%s, size:%s}", name, mimeType, size);
        }
    }
}
