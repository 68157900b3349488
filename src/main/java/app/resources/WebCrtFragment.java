/*
 * Shows a web page inside a WebView for exchanging files with a computer, and connects that page
 * to the device. loadHomePage shows the loading layout, sets loaded and loads the configured page
 * with the pwd parameter. When the page finishes, PageClient runs init.js and the localizer and
 * reveals the page. The page's file chooser stores filePathCallback and launches
 * WebSelectSendActivity; onFilePickerResult answers it with the selected files. Downloads are
 * matched against pendingReceives and saved through saveReceivedFile. All views are set in the
 * first onCreateView, which must run before any reload.
 */
package app.resources;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.RequiresApi;

import com.cyrilin.core.CoreApplication;
import com.cyrilin.core.database.ReceiveLog;
import com.google.android.material.snackbar.Snackbar;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.ShowLogActivity;
import com.telnelix.phonebak.activity.WebSelectSendActivity;
import com.telnelix.phonebak.webCRT.WebsiteLocalizer;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class WebCrtFragment extends BaseFragment {
    /**
     * nextInt(8999) yields 0 to 8998, so the value is 1000 to 9998; it is static, so every
     * instance uses the same number for the life of the process.
     */
    public static int pwd = new SecureRandom().nextInt(8999) + 1000;
    private String url;
    private View decorView;
    private View loadingLayout;
    private View errorLayout;
    private WebView webView;
    /**
     * Holds at most one pending chooser request; it is cleared once answered.
     */
    public ValueCallback<Uri[]> filePathCallback;
    private ActivityResultLauncher<Intent> filePickerLauncher;
    /**
     * The list is synchronized, but its iterator is not, so onDownloadStart locks the list while
     * it walks it.
     */
    public final List<JsBridge.ReceivedFile> pendingReceives = Collections.synchronizedList(new ArrayList<>());
    /**
     * Gate for onPageFinished: showLoading sets it, and a main-frame HTTP error of 400 or above
     * clears it.
     */
    private boolean loaded;

    public WebCrtFragment() {
        this.loaded = false;
    }

    private void loadHomePage() {
        // showLoading runs before the load so loaded is already true when onPageFinished fires.
        showLoading();
        // Example: a page URL of "base" and a pwd of 4821 give "base?pwd=4821".
        url = String.format("%s?pwd=%s", CoreApplication.getInstance().getPageUrl(), pwd);
        webView.loadUrl(url);
    }

    @Override
    public void handleMessage(Message msg) {
        // 113：重新加载页面
        if (msg.what == 113) {
            loadHomePage();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        updateHeader(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view tree and WebView are built only once; later calls reuse rootView, so the loaded
        // page survives, and only header state is refreshed.
        if (rootView == null){
            decorView = getActivity().getWindow().getDecorView();
            rootView = inflater.inflate(R.layout.fragment_web_crt, container, false);
            webView = findView(R.id.Fragment_WebCRT_WebView);
            loadingLayout = findView(R.id.Fragment_WebCRT_Layout_Loading);
            errorLayout = findView(R.id.Fragment_WebCRT_Layout_Error);
            findView(R.id.Fragment_WebCRT_Btn_ErrorReset).setOnClickListener(this::reload);
            String url = CoreApplication.getInstance().getAccessUrl()
                    .replace("http://", "")
                    .replace("https://", "");
            TextView txtUrl = findView(R.id.Fragment_WebCRT_WebView_Txt_Url);
            txtUrl.setText(String.format("电脑请访问：%s", url));

            WebSettings settings = webView.getSettings();
            // Without the cache, every load and reload fetches the page again.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setDatabaseEnabled(true);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAllowContentAccess(true);
            settings.setAllowFileAccess(true);
            settings.setSupportMultipleWindows(true);

            // Page scripts reach the bridge under this name; the bridge holds this fragment.
            webView.addJavascriptInterface(new JsBridge(this), "SnapdropAndroid");
            webView.setWebChromeClient(new FileChooserClient());
            webView.setWebViewClient(new PageClient());

            setActionClickListener(this::openLogs);
            
            // 启用第三方cookie
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            webView.setDownloadListener(this::onDownloadStart);

            // Registered once along with the views, so the same launcher serves every chooser
            // request.
            filePickerLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onFilePickerResult
            );

            //首次进行网页加载
            loadHomePage();
        }
        updateHeader(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void reload(View v) {
        loadHomePage();
    }

    private void onFilePickerResult(ActivityResult result) {
        // A cancelled or failed pick still answers with null, so the page is never left waiting on
        // the callback.
        if (result.getResultCode() == Activity.RESULT_OK) {
            //文件传输
            filePathCallback.onReceiveValue(buildFileUris());
            filePathCallback = null;
        } else if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /**
     * Returns null when nothing was selected or when any conversion throws, never a partial array;
     * selectedFiles is emptied in both cases, so the next pick starts empty.
     */
    private Uri[] buildFileUris() {
        Uri[] result = null;
        if (AppState.selectedFiles.size() > 0) {
            try {
                int size = AppState.selectedFiles.size();
                result = new Uri[size];
                for (int i = 0; i < size; i++) {
                    result[i] = FileIntentFactory.fileToUri(getActivity(),
                            new File(AppState.selectedFiles.get(i).getPath()));
                }
                AppState.selectedFiles.clear();
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
                AppState.selectedFiles.clear();
            }
        }
        return result;
    }

    public class FileChooserClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView wv, ValueCallback<Uri[]> callback,
                                         WebChromeClient.FileChooserParams params) {
            // An earlier unanswered request is answered with null before the new callback replaces
            // it.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            filePathCallback = callback;
            getFilePicker(WebCrtFragment.this)
                    .launch(new Intent(getActivity(), WebSelectSendActivity.class));
            // Returning true tells the WebView that this client will deliver the result through
            // the callback.
            return true;
        }
    }

    private void openLogs(View v) {
        getActivity().startActivity(new Intent(getActivity(), ShowLogActivity.class));
    }

    /**
     * Pairs a download with a pending receive only by size: contentLength 2048 matches an entry
     * whose size string is "2048". Only the first match is saved and removed; a download with no
     * match is ignored.
     */
    private void onDownloadStart(String url, String userAgent, String contentDisposition,
                                 String mimeType, long contentLength) {
        synchronized (pendingReceives) {
            Iterator<JsBridge.ReceivedFile> it = pendingReceives.iterator();
            while (it.hasNext()) {
                JsBridge.ReceivedFile receivedFile = it.next();
                if (receivedFile.getSize().equals(String.valueOf(contentLength))) {
                    saveReceivedFile(receivedFile);
                    it.remove();
                    break;
                }
            }
        }
    }

    /**
     * Chooses a type code and target folder from the MIME type, then copies, logs, records, scans,
     * notifies and deletes the temporary file, in that order. Any exception skips the remaining
     * steps, including the delete, and shows the failure snackbar.
     */
    private void saveReceivedFile(JsBridge.ReceivedFile receivedFile) {
        try {
            String savePath;
            // Type 6 and the root of saveDir apply to any MIME type that matches none of the
            // branches below.
            int type = 6;
            String fileName = receivedFileName(receivedFile.getName());
            savePath = String.format("%s%s", AppState.saveDir, fileName);
            if (receivedFile.getMimeType().startsWith("image")) {
                type = 0;
                savePath = String.format("%s%s%s", AppState.saveDir, "Photo/", fileName);
            } else if (receivedFile.getMimeType().startsWith("video")) {
                type = 1;
                savePath = String.format("%s%s%s", AppState.saveDir, "Video/", fileName);
            } else if (receivedFile.getMimeType().startsWith("audio")) {
                type = 5;
                savePath = String.format("%s%s%s", AppState.saveDir, "Music/", fileName);
            } else if (receivedFile.getMimeType().contains("android.package")) {
                type = 4;
                savePath = String.format("%s%s", AppState.apkDir, fileName);
            }
            Analytics.copyFile(receivedFile.getFile().getAbsolutePath(), savePath);
            LogUtils.log("文件接收完成:" + receivedFile.toString());
            ReceiveLog.createLog(
                    type,
                    false,
                    receivedFile.getName(),
                    savePath,
                    Long.parseLong(receivedFile.getSize())
            ).insert();
            // Files of type 4 go to apkDir and are not sent to the media scanner.
            if (type != 4) {
                Uri uri = Uri.fromFile(new File(savePath));
                Intent media = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                getActivity().sendBroadcast(media);
            }
            // Copied into an effectively final local so the snackbar action can capture it.
            String openPath = savePath;
            Snackbar.make(decorView, "收到文件", Snackbar.LENGTH_LONG)
                    .setAction("打开", v -> openReceivedFile(openPath, v)).show();
            receivedFile.getFile().delete();
        } catch (Exception e) {
            e.printStackTrace();
            Snackbar.make(decorView, "文件接收失败", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Keeps only the last path element, so "dir/../a.txt" becomes "a.txt"; an empty name, "." or
     * ".." (for example "x/..") throws, and saveReceivedFile's catch turns that into the failure
     * snackbar.
     */
    private static String receivedFileName(String name) {
        String base = new File(name).getName();
        if (base.isEmpty() || ".".equals(base) || "..".equals(base)) {
            throw new IllegalArgumentException("Invalid file name: " + name);
        }
        return base;
    }

    private void openReceivedFile(String savePath, View v) {
        getActivity().startActivity(FileIntentFactory.createOpenIntent(getActivity(), savePath));
    }

    public class PageClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView wv, String url) {
            // Only a load started by loadHomePage with no HTTP error since then injects the script
            // and reveals the page.
            if (loaded) {
                // Runs whatever JsBridge.loadScript returns for init.js, then localizes the page
                // before showing it.
                getWebView(WebCrtFragment.this)
                        .loadUrl(JsBridge.loadScript(getContext(), "init.js"));
                WebsiteLocalizer.localize(getWebView(WebCrtFragment.this));
                showWebPage(WebCrtFragment.this);
            }
            super.onPageFinished(wv, url);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Failed subresources are ignored; only a failed main document shows the error layout.
            if (request.isForMainFrame()) displayError(WebCrtFragment.this);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (request.isForMainFrame() && errorResponse.getStatusCode() >= 400) {
                // Clearing loaded first stops the onPageFinished that still follows from hiding
                // the error layout.
                setLoaded(WebCrtFragment.this, false);
                displayError(WebCrtFragment.this);
            }
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    private void showLoading() {
        // This is the only place that sets loaded, so each successful page finish needs a prior
        // showLoading.
        loaded = true;
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    private void showWebView() {
        // The WebView itself is never hidden; the loading and error layouts cover it while they
        // are visible.
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }

    private void showError() {
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    public static ActivityResultLauncher<Intent> getFilePicker(WebCrtFragment instance) {
        return instance.filePickerLauncher;
    }

    public static WebView getWebView(WebCrtFragment instance) {
        return instance.webView;
    }

    public static void showWebPage(WebCrtFragment instance) {
        instance.showWebView();
    }

    public static void displayError(WebCrtFragment instance) {
        instance.showError();
    }

    public static boolean isLoaded(WebCrtFragment instance) {
        return instance.loaded;
    }

    public static boolean setLoaded(WebCrtFragment instance, boolean loaded) {
        // Returns the value just assigned.
        return instance.loaded = loaded;
    }
}
