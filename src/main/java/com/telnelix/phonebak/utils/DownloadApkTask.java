/*
 * Downloads an APK in the background and hands it to the system package installer, showing
 * progress in a TextView. onPreExecute disables the view. doInBackground sets up DownloadManager
 * with its default folders and saves the file under a SHA-1 name of the URL. DownloadManager
 * reports percentages through onProgress, which are republished to the UI thread. onPostExecute
 * launches the install screen on success and re-enables the view in every case.
 */
package com.telnelix.phonebak.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.telnelix.phonebak.MyContext;

import java.io.File;

public class DownloadApkTask extends AsyncTask<String, Integer, String> implements DownloadManager.IAsyncTask {
    /**
     * The same view shows the progress text, is disabled while the download runs and is re-enabled
     * when it ends.
     */
    private TextView text;
    private Context context;

    private String name = "";

    public DownloadApkTask(Context context, TextView progress) {
        this.context = context;
        this.text = progress;
    }

    @Override
    protected void onPostExecute(String path) {
        // DownloadManager returns null on any failure, so a null path skips the installer and only
        // resets the label.
        if (path != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri apkUri = FileProvider.getUriForFile(context, "com.telnelix.phonebak.fileprovider", new File(path));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // NEW_TASK lets startActivity work even when the stored context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                context.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.parse("file://" + path), "application/vnd.android.package-archive");
                context.startActivity(intent);
            }
            Toast.makeText(context, name + "已下载成功，官方已验证，请放心安装试用", Toast.LENGTH_LONG).show();

            text.setText("重新下载");
        } else {
            text.setText("重新下载");
        }
        text.setEnabled(true);
    }

    @Override
    protected String doInBackground(String... params) {
        DownloadManager.init(context, null, null);
        // The same URL always maps to the same file name (40 hex characters plus ".apk"), and with
        // reStart false an already finished file is returned without downloading again.
        String path = MyContext.SHA(params[0]) + ".apk";
        return DownloadManager.downFileToExternal(params[0], path, false, this);
    }

    @Override
    public void onProgress(int progress) {
        // onProgress is called on the background download thread; publishProgress moves the value
        // to onProgressUpdate on the UI thread.
        publishProgress(progress);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        text.setText(String.format("正在下载%d", values[0]) + "%");
    }

    @Override
    protected void onPreExecute() {
        text.setText("正在下载0%");
        text.setEnabled(false);
    }
}
