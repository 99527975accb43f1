package providers;

/**
 * A provider which memoizes the first instance returned from a delegate.
 */
public final class SingletonProvider<T> implements ScopedProvider<T> {
	public static final Object UNINITIALIZED = new Object();
	
	public volatile ScopedProvider<T> provider;
	/**
	 * ensureSingleton sets this to UNINITIALIZED, and the first completed get replaces it.
	 */
	public volatile Object instance;
	
	@SuppressWarnings("unchecked") // cast only happens when result comes from the delegate
	@Override
	public T get() {
		T result = (T) instance;
		if (result == UNINITIALIZED) {
			ScopedProvider<T> local = provider;
			// A null delegate means another thread has already stored the result.
			if (local == null) {
				// re-read the field in case there's a race and we've initialized it
				result = (T) instance;
			} else {
				// No lock is held, so threads racing on the first call can each invoke the
				// delegate.
				result = local.get();
				instance = result;
				
				// Null out the reference to the delegate so it can be garbage collected.
				provider = null;
			}
		}
		return result;
	}
	
	/**
	 * Returns a {@link ScopedProvider} that caches the value from the given delegate provider.
	 * A {@link SingletonProvider} or {@link DoubleCheck} is returned as is.
	 */
	public static <T> ScopedProvider<T> ensureSingleton(ScopedProvider<T> delegate) {
		// Providers that already cache are returned unchanged rather than wrapped again.
		if (delegate instanceof SingletonProvider || delegate instanceof DoubleCheck) {
			return delegate;
		}
		SingletonProvider<T> result = new SingletonProvider<>();
		result.instance = UNINITIALIZED;
		result.provider = delegate;
		return result;
	}
}
