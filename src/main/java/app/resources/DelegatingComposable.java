package app.resources;

/**
 * Wraps another {@link Composable}; matching is decided by {@link FilterOps} on the wrapped one.
 */
public final class DelegatingComposable implements Composable {
    /**
     * Matching always goes through this wrapped instance rather than the wrapper itself.
     */
    public final Composable delegate;

    public DelegatingComposable(Composable delegate) {
        this.delegate = delegate;
    }

    @Override
    public Composable unwrap() {
        return FilterOps.unwrap(this);
    }

    @Override
    public Composable compose(Composable other) {
        return FilterOps.compose(this, other);
    }

    @Override
    public Composable andThen(Composable other) {
        return FilterOps.andThen(this, other);
    }

    @Override
    public final boolean matches(Object o) {
        // Tests the delegate, not this, so a wrapper matches exactly what its wrapped instance
        // matches.
        return FilterOps.matches(delegate, o);
    }
}
