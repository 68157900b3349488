/*
 * Declares what a window's decoration view must offer: icon, logo and title, overflow menu state,
 * menu and display options, saving and restoring view state, and collapsing an expanded action
 * view. Implementations get the window callback and menu presenter callback through setters.
 */
package app.resources;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.Menu;
import android.view.Window;

import androidx.annotation.RestrictTo;

/**
 * The RestrictTo annotation marks this interface for use only within its library group prefix, so
 * lint flags callers elsewhere.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface WindowDecor {
    void setIcon(int resId);

    void setIcon(Drawable d);

    boolean hasIcon();

    boolean hasLogo();

    void setLogo(int resId);

    CharSequence getTitle();

    boolean canShowOverflowMenu();

    boolean isOverflowMenuShowing();

    boolean isOverflowMenuShowPending();

    boolean showOverflowMenu();

    void setMenu(Menu menu, androidx.appcompat.view.menu.MenuPresenter.Callback cb);

    void setDisplayOptions(int options);

    void saveHierarchyState(SparseArray<Parcelable> toolbarStates);

    void restoreHierarchyState(SparseArray<Parcelable> toolbarStates);

    void setWindowTitle(CharSequence title);

    void setWindowCallback(Window.Callback wc);

    boolean hasExpandedActionView();

    void collapseActionView();

    void setUiOptions(int options);
    void dismissPopupMenus();
}
