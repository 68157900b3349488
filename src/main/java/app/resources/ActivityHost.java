/*
 * An interface giving an ActivityPresenter the host page's activity and navigator.
 */
package app.resources;

import androidx.appcompat.app.AppCompatActivity;

/** What an ActivityPresenter needs from the page presenter it works for. */
public interface ActivityHost {
    AppCompatActivity getActivity();

    Navigator getNavigator();
}
