package providers;

import javax.inject.Provider;

/** A {@link ScopedProvider} implementation which delegates to a {@link Provider}. */
public final class DelegatingProvider implements ScopedProvider<Object> {
	public final Provider delegate;
	
	public DelegatingProvider(Provider delegate) {
		this.delegate = delegate;
	}
	
	@Override
	public Object get() {
		// Every call goes to the delegate, and nothing is cached here.
		return delegate.get();
	}
}
