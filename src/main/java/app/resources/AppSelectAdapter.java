/*
 * Reuses FileSelectAdapter's binding of name, size and check mark with the app layout, and adds
 * the app icon.
 */
package app.resources;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.ImageView;

import com.telnelix.phonebak.R;

/**
 * List of apps: icon, name, APK size and check mark.
 */
public class AppSelectAdapter extends FileSelectAdapter
{
    public AppSelectAdapter(Context context)
    {
        super(context, R.layout.item_app_select, R.id.Item_AppSelect_Name, R.id.Item_AppSelect_Size, R.id.Item_AppSelect_Select);
    }

    @Override
    protected void bindExtra(View itemView, TransferItem item)
    {
        ImageView imgIcon = itemView.findViewById(R.id.Item_AppSelect_Img);
        // Only items whose data is an ApplicationInfo, as AppFilter stores it, get an icon; for
        // other items the image is left unchanged.
        if (item.getData() instanceof ApplicationInfo)
            imgIcon.setImageDrawable(context.getPackageManager().getApplicationIcon((ApplicationInfo) item.getData()));
    }
}
