package providers;

import java.util.Objects;

import dagger.Lazy;

/**
 * A {@link ScopedProvider} implementation that memoizes the result of a delegate {@link
 * ScopedProvider} using double-check idiom.
 */
public final class DoubleCheck<T> implements ScopedProvider<T>, Lazy<T> {
	/**
	 * Marks "not yet computed". It is distinct from null, so a null result from the provider is
	 * still cached and not requested again.
	 */
	public static final Object UNINITIALIZED = new Object();
	
	public volatile ScopedProvider<T> provider;
	public volatile Object instance = UNINITIALIZED;
	
	public DoubleCheck(ScopedProvider<T> provider) {
		this.provider = provider;
	}
	
	@SuppressWarnings("unchecked") // cast only happens when result comes from the provider
	@Override
	public T get() {
		Object result = instance;
		// Once a value is stored, this volatile read returns it without taking the lock.
		if (result == UNINITIALIZED) {
			synchronized (this) {
				// Read again under the lock, because another thread may have stored a value after
				// the first check.
				result = instance;
				if (result == UNINITIALIZED) {
					result = provider.get();
					// A re-entrant call may already have stored a different value.
					Object currentInstance = instance;
					// A re-entrant call that stored the same object is accepted. Only a different
					// object is rejected.
					if (currentInstance != UNINITIALIZED && currentInstance != result) {
						throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
								+ currentInstance + " & " + result + ". This is likely due to a circular dependency.");
					}
					instance = result;
					
					// Null out the reference to the provider. We are never going to need it again, so we
					// can make it eligible for GC.
					provider = null;
				}
			}
		}
		return (T) result;
	}
	
	/**
	 * Returns a {@link Lazy} that caches the value from the given delegate provider.
	 * If the given provider already is one, it is returned as is.
	 */
	public static <T> Lazy<T> asLazy(ScopedProvider<T> provider) {
		// Any Lazy, including a DoubleCheck, is returned unchanged, so it
		// is never wrapped twice.
		if (provider instanceof Lazy) {
			return (Lazy<T>) provider;
		}
		ScopedProvider<T> checkedProvider = Objects.requireNonNull(provider);
		return new DoubleCheck<T>(checkedProvider);
	}
	
	/**
	 * Returns a {@link ScopedProvider} that caches the value from the given provider. If a
	 * {@link DoubleCheck} is provided to this method, the same instance is returned.
	 */
	public static <T> ScopedProvider<T> asScoped(ScopedProvider<T> provider) {
		// getClass() throws NullPointerException on a null provider before any wrapping.
		provider.getClass();
		return (provider instanceof DoubleCheck) ? provider : new DoubleCheck<T>(provider);
	}
}
