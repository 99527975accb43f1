/*
 * Marker subtype of Provider that DoubleCheck.of takes as its input.
 */
package app.di.provider;

import javax.inject.Provider;

public interface ScopedProvider<T> extends Provider<T> {
}
