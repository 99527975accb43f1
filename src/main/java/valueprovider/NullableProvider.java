package valueprovider;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * A provider whose value may be {@code null}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface NullableProvider<V> {
	
	/**
	 * The result may be null, so callers must check before using it.
	 */
	@Nullable
	V get();
}
