/*
 * Subclass of AuthorizationPresenter that adds nothing; its constructor passes the view and the
 * starting intent straight through.
 */
package common;

import android.content.Intent;

import app.resources.AuthorizationPresenter;
import app.resources.SplashView;

/** Another name of {@link AuthorizationPresenter}: PrivacyMemberActivity's page (Type 2). */
public class PrivacyMemberDelegate extends AuthorizationPresenter {
    public PrivacyMemberDelegate(SplashView view, Intent intent) {
        super(view, intent);
    }
}
