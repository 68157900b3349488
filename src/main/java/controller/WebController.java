/*
 * Adds no behaviour: the constructor passes the view and the launching Intent straight to
 * AuthorizationPresenter, so everything else is inherited.
 */
package controller;

import android.content.Intent;

import app.resources.AuthorizationPresenter;
import app.resources.SplashView;

/** Another name of {@link AuthorizationPresenter}: the pages of UseListActivity (Type 3) and SDKListActivity (Type 4). */
public class WebController extends AuthorizationPresenter {
    public WebController(SplashView view, Intent intent) {
        super(view, intent);
    }
}
