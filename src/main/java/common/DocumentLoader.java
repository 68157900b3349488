/*
 * Loader that builds its list by a depth-first walk from the external storage root. Each file
 * whose extension is in the extensions table becomes an unselected type 6 item with its path, name
 * and size.
 */
package common;

import android.content.Context;
import android.os.Environment;

import app.resources.BackgroundLoader;
import app.resources.TransferItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Loader 1684: walks external storage for office documents and lists them as unselected type 6
 * items. Hidden folders are skipped.
 */
public class DocumentLoader extends BackgroundLoader<ArrayList<TransferItem>>
{
    private static final String[] extensions = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "wps"};

    public DocumentLoader(Context context)
    {
        super(context);
    }

    private void scan(File dir, ArrayList<TransferItem> items)
    {
        File[] files = dir.listFiles();
        // listFiles returns null for a folder that cannot be read, so that folder is skipped and
        // the walk goes on.
        if (files == null)
            return;
        for (File file : files)
        {
            // A name starting with a dot skips hidden files and whole hidden folders, whose
            // contents are never visited.
            if (file.getName().startsWith("."))
                continue;
            if (file.isDirectory())
                scan(file, items);
            else if (isDocument(file.getName()))
            {
                TransferItem item = new TransferItem();
                item.setType(6);
                item.setPath(file.getPath());
                item.setName(file.getName());
                item.setSize(file.length());
                item.setSelected(false);
                items.add(item);
            }
        }
    }

    private static boolean isDocument(String name)
    {
        int dot = name.lastIndexOf('.');
        if (dot < 0)
            return false;
        // Takes the text after the last dot and lowercases it with Locale.ROOT, so the match does
        // not depend on the device language. For example, "Report.v2.PDF" gives "pdf" and matches.
        String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (String e : extensions)
        {
            if (e.equals(extension))
                return true;
        }
        return false;
    }

    @Override
    public ArrayList<TransferItem> loadInBackground()
    {
        ArrayList<TransferItem> items = new ArrayList<>();
        scan(Environment.getExternalStorageDirectory(), items);
        return items;
    }
}
