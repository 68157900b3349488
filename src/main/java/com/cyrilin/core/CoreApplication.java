package com.cyrilin.core;

import android.app.Application;

/** Base of the app's Application: preferences, configuration and user state. */
public class CoreApplication extends Application {
}
