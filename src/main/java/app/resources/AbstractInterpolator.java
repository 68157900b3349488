/*
 * Base for interpolators that map an input fraction and also expose a current value.
 */
package app.resources;

import android.view.animation.Interpolator;

/**
 * Interpolators的基础类
 *
 */
public abstract class AbstractInterpolator implements Interpolator {

    @Override
    abstract public float getInterpolation(float t);

    abstract public float getCurrentValue();
}
