/*
 * Base loader that queries one MediaStore collection with a fixed three-column projection, sorted
 * newest first. Each row becomes an unselected TransferItem of the type given to the constructor.
 * Subclasses only choose the collection and the type.
 */
package common;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.resources.BackgroundLoader;
import app.resources.TransferItem;

import java.util.ArrayList;

/**
 * Lists one MediaStore collection (path, name, size) as unselected TransferItems of one type,
 * newest first. The photo, video and audio loaders differ only in collection and type.
 */
public abstract class MediaLoader extends BackgroundLoader<ArrayList<TransferItem>>
{
    private final Uri uri;

    private final int type;

    public MediaLoader(Context context, Uri uri, int type)
    {
        super(context);
        this.uri = uri;
        this.type = type;
    }

    @Override
    public ArrayList<TransferItem> loadInBackground()
    {
        ArrayList<TransferItem> items = new ArrayList<>();
        // The column order here fixes the indexes read below: 0 is the path, 1 the display name
        // and 2 the size.
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE};
        Cursor cursor = getContext().getContentResolver().query(uri, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor (no provider) gives an empty list.
        if (cursor == null)
            return items;
        // The finally block closes the cursor even when reading a row throws.
        try
        {
            while (cursor.moveToNext())
            {
                TransferItem item = new TransferItem();
                item.setType(type);
                item.setPath(cursor.getString(0));
                item.setName(cursor.getString(1));
                item.setSize(cursor.getLong(2));
                item.setSelected(false);
                items.add(item);
            }
        }
        finally
        {
            cursor.close();
        }
        return items;
    }
}
