package account

import app.settings.AccountInputError
import android.os.RemoteException
import android.view.View
import androidx.collection.ArrayMap
import app.api.ApiError
import com.google.android.gms.internal.measurement.j5_2
import mc.e_2
import mc.h_2
import net.dorviria.domain.setting.AuthorizeValidationException
import io.reactivex.rxjava3.core.Completable

/**
 * target's type depends on which method is used: View for accept and j5_2 for queryProviderMap.
 */
class ProviderQueryHandler(
  @JvmField var target: Any?
) :
  h_2<Throwable, jc.b>,
  e_2<Boolean> {
  constructor() : this(null)

  override fun apply(it: Throwable): jc.b {
    // API errors become AuthorizeValidationException: 400 uses the server's reason, 404 becomes
    // NOT_FOUND, and any other code becomes UNKNOWN. Other throwables pass through unchanged.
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

  fun queryProviderMap(): Map<*, *> {
    val loader = target as j5_2
    val contentProviderClient =
      loader.a.acquireUnstableContentProviderClient(loader.b)
        ?: return emptyMap<Any, Any>()

    try {
      val cursor = contentProviderClient
        .query(
          loader.b,
          j5_2.i,
          null,
          null,
          null
        ) ?: return emptyMap<Any, Any>()

      cursor.use {
        val count = cursor.count

        if (count == 0) return emptyMap<Any, Any>()

        // Up to 256 rows go into an ArrayMap; larger results use a HashMap sized to count with
        // load factor 1.0.
        val map: MutableMap<String?, String?> = if (count <= 256) ArrayMap(count) else HashMap(
          count,
          1.0f
        )

        while (cursor.moveToNext()) {
          map.put(cursor.getString(0), cursor.getString(1))
        }

        // If iteration stopped before the end, the partial map is dropped and an empty map is
        // returned.
        return if (cursor.isAfterLast) map else emptyMap<Any, Any>()
      }
    } catch (e: RemoteException) {
      return emptyMap<Any, Any>()
    } finally {
      // Runs on every path, including early returns and RemoteException.
      contentProviderClient.release()
    }
  }
}
