package providers;

import legacyinject.LegacyProvider;

/** A {@link ScopedProvider} implementation which delegates to a {@link LegacyProvider}. */
public final class DelegatingProvider implements ScopedProvider<Object> {
	public final LegacyProvider delegate;
	
	public DelegatingProvider(LegacyProvider delegate) {
		this.delegate = delegate;
	}
	
	@Override
	public Object get() {
		// Every call goes to the delegate, and nothing is cached here.
		return delegate.get();
	}
}
