/*
 * Wraps a Predicate over ClipData.Item as a Matcher: matches returns the predicate's test result
 * for its argument, and negate, and and or pass this matcher to MatcherDefaults to build combined
 * matchers.
 */
package app.resources;

import android.content.ClipData;

import java.util.function.Predicate;

/**
 * A matcher that delegates to a {@link Predicate} over clip items.
 */
public final class ClipItemMatcher implements Matcher<ClipData.Item> {
    public final Predicate<ClipData.Item> predicate;

    public ClipItemMatcher(Predicate<ClipData.Item> predicate) {
        // Stored without a null check, so a null predicate only fails when matches is called.
        this.predicate = predicate;
    }

    @Override
    public Matcher negate() {
        return MatcherDefaults.negate(this);
    }

    @Override
    public Matcher and(Matcher other) {
        return MatcherDefaults.and(this, other);
    }

    @Override
    public Matcher or(Matcher other) {
        return MatcherDefaults.or(this, other);
    }

    @Override
    public final boolean matches(ClipData.Item argument) {
        return predicate.test(argument);
    }
}
