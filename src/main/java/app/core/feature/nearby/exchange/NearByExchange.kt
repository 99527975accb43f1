package app.core.feature.nearby.exchange

import android.content.Context
import android.util.Log
import android.widget.Toast
import app.core.common.lifecycle.disposable.AutoDisposable
import app.core.common.lifecycle.disposable.AutoDisposeDelegate
import app.core.data.exchange.nearby.NearByPerson
import app.core.data.exchange.nearby.NearByPersonManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R

/** The times the nearby exchange screen reports when it closes (uptime millis). */
class NearByExchangeReporter(val exchangeManager: NearByPersonManager, val context: Context) : AutoDisposable by AutoDisposeDelegate() {
    var startedAt = 0L
    var foundAt = 0L
}

/** Logs a nearby pipeline's error before it ends the pipeline. */
fun <T : Any> Observable<T>.handleNearByErrors(): Observable<T> = doOnError { Log.w("nearby", "nearby exchange failed", it) }

/** Tells that the exchange with a person finished. */
fun showToast(context: Context): Consumer<NearByPerson> = Consumer {
    Toast.makeText(context, R.string.v8_activity_near_by_exchange_status_exchanged, Toast.LENGTH_SHORT).show()
}
