/*
 * Extends ActivityHost with the steps the splash presenter triggers on its page, such as entering
 * the main page.
 */
package app.resources;

import java.util.List;

/** What SplashModel asks of the splash page's presenter. */
public interface SplashCallbacks extends ActivityHost {
    void enterMain();

    void showWelcomeDialog();

    void removeInvalid(List<ItemData> items);

    void checkProtocol();
}
