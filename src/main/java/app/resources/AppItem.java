/*
 * A plain holder for one APK row: its name, path, icon and install state, which AppListAdapter
 * reads.
 */
package app.resources;

import android.graphics.drawable.Drawable;

/**
 * An APK in the apk folder. state: 0 not installed, 1 installed, 2 newer than the installed app.
 */
public class AppItem {
    private String name;
    private String path;
    private Drawable icon;
    /**
     * Any value other than 1 or 2 is shown by AppListAdapter as not installed.
     */
    private int state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
