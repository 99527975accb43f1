/*
 * Serves two roles. As an error function it converts API failures into an
 * AuthorizeValidationException carrying an AccountInputError, and as a boolean consumer it sets
 * whether the target view is enabled. The no-argument constructor leaves target null, and the
 * error role never reads it.
 */
package account

import app.settings.AccountInputError
import android.os.RemoteException
import android.view.View
import androidx.collection.ArrayMap
import app.api.ApiError
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.setting.AuthorizeValidationException
import io.reactivex.rxjava3.core.Completable

/**
 * target is the View that accept enables or disables.
 */
class ProviderQueryHandler(
  @JvmField var target: Any?
) :
  Function<Throwable, Completable>,
  Consumer<Boolean> {
  constructor() : this(null)

  override fun apply(it: Throwable): Completable {
    // Only ApiError is rewrapped; any other Throwable is re-emitted as it is.
    return Completable.error(
      if (it is ApiError) {
        AuthorizeValidationException(
          when (it.statusCode) {
            400 -> AccountInputError.fromCode(
              it.reason
            )

            404 -> AccountInputError.NOT_FOUND
            else -> AccountInputError.UNKNOWN
          }
        )
      } else it
    )
  }

  override fun accept(
    it: Boolean
  ) {
    (target as View).isEnabled = it
  }
}
