/*
 * A single shared matcher that tests values against Patterns.DEFAULT and hands negation and
 * combination with other matchers to MatcherOps.
 */
package app.resources;

public final class FilterInstance implements Matcher {
    public static final FilterInstance INSTANCE = new FilterInstance();

    @Override
    public final boolean matches(Object obj) {
        // The cast means a non-String argument throws ClassCastException.
        return Patterns.DEFAULT.matches((String) obj);
    }

    @Override
    public Matcher negate() {
        return MatcherOps.negate(this);
    }

    @Override
    public Matcher and(Matcher matcher) {
        return MatcherOps.and(this, matcher);
    }

    @Override
    public Matcher or(Matcher matcher) {
        return MatcherOps.or(this, matcher);
    }
}
