/*
 * A background loader that lists the user-installed apps as transfer items for selection.
 * loadInBackground runs on BackgroundLoader's worker thread, queries the package manager, filters
 * the apps through accept and builds one unselected type 4 item per app. The ApplicationInfo kept
 * as item data lets AppSelectAdapter draw the icon.
 */
package app.resources;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;

/**
 * Loader 1682: the user-installed apps (accept), one unselected type 4 item per app with its APK
 * path and size; getData holds the ApplicationInfo for the icon.
 */
public class AppFilter extends BackgroundLoader<ArrayList<TransferItem>>
{
    public AppFilter(Context context)
    {
        super(context);
    }

    /**
     * Keeps apps the user installed; system apps, updated ones included, are left out.
     */
    public static boolean accept(ApplicationInfo info)
    {
        // Either flag excludes the app; the masked value is zero only when both flags are clear.
        return (info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0;
    }

    @Override
    public ArrayList<TransferItem> loadInBackground()
    {
        ArrayList<TransferItem> items = new ArrayList<>();
        PackageManager pm = getContext().getPackageManager();
        for (ApplicationInfo info : pm.getInstalledApplications(0))
        {
            // An app with no sourceDir is skipped, since it would have no APK path and no size.
            if (!accept(info) || info.sourceDir == null)
                continue;
            TransferItem item = new TransferItem();
            item.setType(4);
            item.setName(pm.getApplicationLabel(info) + ".apk");
            item.setPath(info.sourceDir);
            // File.length gives 0 when the APK cannot be read, and the item then shows a size of
            // 0.
            item.setSize(new File(info.sourceDir).length());
            item.setData(info);
            item.setSelected(false);
            items.add(item);
        }
        return items;
    }
}
