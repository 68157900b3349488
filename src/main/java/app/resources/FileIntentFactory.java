/*
 * Builds Uris and ACTION_VIEW intents that let another app open a received file. The form of the
 * Uri depends on the API level, and the MIME type comes from the file's extension.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * Uris and viewer intents for received files.
 */
public class FileIntentFactory {
    public static final String AUTHORITY = "com.telnelix.phonebak.fileprovider";

    /**
     * A FileProvider Uri from API 24 on, a file:// Uri before it.
     */
    public static Uri fileToUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }

    /**
     * An ACTION_VIEW intent for the file, typed by its extension (any type when unknown).
     */
    public static Intent createOpenIntent(Context context, String path) {
        File file = new File(path);
        // For "/x/App.APK" the extension comes back as "APK" and is lowercased to "apk", so both
        // the MIME lookup and the apk check ignore case.
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        // An apk is given the package-archive type explicitly, whatever the MIME lookup returned.
        if ("apk".equals(ext)) {
            type = "application/vnd.android.package-archive";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This grant lets the receiving viewer read the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(fileToUri(context, file), type == null ? "*/*" : type);
        return intent;
    }
}
