/*
 * Drives the nearby exchange screen's views. A spinner shows until onPersonFound hides it, and
 * showPersonList then reveals the list. Profile requests and Nearby errors become Event values on
 * eventSubject for the host to act on. The list adapter is added as a child, so this presenter's
 * dispose() also disposes the adapter's subscriptions.
 */
package app.core.feature.nearby.exchange

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.common.lifecycle.disposable.AutoDisposable
import app.core.common.lifecycle.disposable.AutoDisposeDelegate
import app.core.data.exchange.nearby.NearByPersonManager
import app.core.helper.AirshipUtil
import app.core.helper.logging.ActionLogger
import app.core.infra.image.EightImageLoader
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.dorviria.R
import net.dorviria.domain.person.PersonId
import net.dorviria.ui.smartExchange.nearBy.NearByExchangingPersonAdapter

/**
 * The nearby exchange screen's content: a searching view until someone is found, then the list of the persons found
 * (NearByExchangingPersonAdapter), and the events the screen acts on.
 */
class ExchangePresenter(
    view: View,
    val manager: NearByPersonManager,
    eightImageLoader: EightImageLoader,
    actionLogger: ActionLogger,
    airshipUtil: AirshipUtil,
) : AutoDisposable by AutoDisposeDelegate() {
    /**
     * Events the host reacts to. ResolutionRequired and ConnectionRequired carry the Play services
     * data needed to start the user's fix.
     */
    sealed class Event {
        object ShowTitle : Event()
        class ShowPerson(val personId: PersonId) : Event()
        class ResolutionRequired(val status: Status) : Event()
        class ConnectionRequired(val result: ConnectionResult) : Event()
        object IncompatibleVersion : Event()
    }

    val context: Context = view.context
    /**
     * BehaviorRelay replays the latest event to each new subscriber, so a host that subscribes
     * late still gets it.
     */
    val eventSubject: BehaviorRelay<Event> = BehaviorRelay.create()

    /**
     * This is replaced rather than reused once disposed, because a disposed CompositeDisposable
     * disposes anything added to it at once.
     */
    private var current = CompositeDisposable()
    /** The nearby pipelines of the resumed screen; once disposed, the next use starts a new set. */
    val disposables: CompositeDisposable get() = current.takeUnless { it.isDisposed } ?: CompositeDisposable().also { current = it }

    private val searching: View = view.findViewById(R.id.progress)
    private val list: RecyclerView = view.findViewById(R.id.list)

    init {
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = NearByExchangingPersonAdapter(context, manager, eightImageLoader, actionLogger, eventSubject, airshipUtil).also { addChild(it) }
        // Each requested id becomes a ShowPerson event; the subscription ends with dispose().
        manager.profileRequests.subscribe { eventSubject.accept(Event.ShowPerson(PersonId(it))) }.autoDispose()
    }

    /** Nearby's errors that the user can fix become events; any other shows the connection error. */
    fun handleError(throwable: Throwable) {
        // Order matters: ResolvableApiException is an ApiException, so it is checked first and
        // never reaches the later branches.
        when {
            throwable is ResolvableApiException -> eventSubject.accept(Event.ResolutionRequired(throwable.status))
            // The == true check also excludes a null connectionResult, which is why the !! that
            // follows holds.
            throwable is ApiException && throwable.statusCode == CommonStatusCodes.API_NOT_CONNECTED && throwable.status.connectionResult?.hasResolution() == true ->
                eventSubject.accept(Event.ConnectionRequired(throwable.status.connectionResult!!))
            throwable is ApiException && throwable.statusCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> eventSubject.accept(Event.IncompatibleVersion)
            else -> Toast.makeText(context, R.string.common_connection_error_message, Toast.LENGTH_SHORT).show()
        }
    }

    /** Someone was found: the searching view goes. */
    fun onPersonFound() {
        searching.visibility = View.GONE
    }

    fun showPersonList() {
        list.visibility = View.VISIBLE
        eventSubject.accept(Event.ShowTitle)
    }
}
