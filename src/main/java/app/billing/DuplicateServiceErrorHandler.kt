/*
 * Maps an error to a replacement stream: a duplicate-service API failure becomes a normal one-item
 * completion, while every other error passes through unchanged. The class also acts as a
 * billing-result listener that ignores results. Its companion offers a helper that shows a short
 * toast through a main-thread handler.
 */
package app.billing

import android.content.Context
import android.os.Handler
import android.widget.Toast
import app.cardimage.ShowToastRunnable
import billing.BillingResultListener
import com.android.billingclient.api.BillingResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.usecase.NikkeiUseCase

class DuplicateServiceErrorHandler : BillingResultListener, Function<Throwable, Observable<Unit>> {

    override fun apply(throwable: Throwable): Observable<Unit> {
        return when (throwable) {
            is NikkeiUseCase.NikkeiApiException ->
                when (throwable.code) {
                    // A duplicate-service code emits a single Unit and completes, so the
                    // subscriber sees success instead of failure.
                    NikkeiUseCase.NikkeiApiException.NikkeiErrorCode.DUPLICATE_SERVICE -> Observable.just(Unit)
                    else -> Observable.error(throwable)
                }
            else -> Observable.error(throwable)
        }
    }

    /**
     * Does nothing with the billing result or the purchases list.
     */
    override fun onBillingResult(billingResult: BillingResult, purchases: List<*>?) {}

    internal companion object {

        fun showMessage(context: Context, message: String, mainHandler: Handler) {
            // Posting through the handler lets callers on any thread show the toast on the
            // handler's looper.
            mainHandler.post(ShowToastRunnable(context, message, Toast.LENGTH_SHORT))
        }
    }
}
