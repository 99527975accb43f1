/*
 * Serves two RxJava roles from one constructor argument. As a Consumer it shows an error message
 * for a throwable, and as a Function it turns an optional throwable into a Single result.
 */
package app.cardimage

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.api.ApiError
import app.api.showErrorToast
import app.billing.DuplicateServiceErrorHandler
import java.lang.ref.WeakReference
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import net.dorviria.R
import option.Option
import io.reactivex.rxjava3.core.Single

/**
 * contextRef must be a WeakReference to a Context when the instance is used as a Consumer, and an
 * Option of Throwable when it is used as a Function.
 */
class ErrorHandler(
        private val contextRef: Any,
) : Consumer<Throwable>, Function<Unit, Single<Unit>> {
    override fun accept(throwable: Throwable) {
        // Does nothing once the Context has been collected.
        val context = (contextRef as WeakReference<Context>).get() ?: return
        if (throwable is ApiError) {
            throwable.showErrorToast(context)
        } else {
            DuplicateServiceErrorHandler.showMessage(
                    context,
                    context.getString(R.string.v8_toast_error_server_error_string),
                    Handler(Looper.getMainLooper()),
            )
        }
    }

    override fun apply(unit: Unit): Single<Unit> {
        // An absent throwable gives Single.just(Unit); a present one goes to Single.error.
        return when (val throwable = (contextRef as Option<Throwable>).getOrNull()) {
            null -> Single.just(Unit)
            else -> Single.error(throwable)
        }
    }
}
