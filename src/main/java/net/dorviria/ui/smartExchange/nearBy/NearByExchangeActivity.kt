/*
 * Runs a nearby person exchange screen. While the screen is resumed it scans nearby messages for
 * other users, publishes a freshly issued token, and receives the exchange results for that token.
 * A NearByPersonManager is shared by the presenter, which draws the screen and emits UI events,
 * and by the reporter, which keeps timing for analytics. onCreate must inject dependencies before
 * the lazy properties are first read. onResume builds three Rx pipelines in the presenter's
 * disposables, onPause disposes them, and onDestroy logs found and exchanged counts to Firebase.
 */
package net.dorviria.ui.smartExchange.nearBy

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MenuItem

import app.injection3.inject
import app.core.appComponent
import app.core.common.applySchedulers
import app.core.common.applySingleSchedulers
import enums.UserRelation
import app.core.common.lifecycle.disposable.AutoDisposable
import app.core.common.lifecycle.disposable.AutoDisposeDelegate
import app.core.common.logEvents
import app.core.data.country.CountryDependentSettings
import app.core.data.exchange.nearby.NearByClient
import app.core.data.exchange.nearby.NearByPerson
import app.core.data.exchange.nearby.NearByPersonManager
import app.core.data.exchange.publish.NearByToken
import app.core.extension.view.ViewHelper
import app.core.feature.nearby.exchange.ExchangePresenter
import app.core.feature.nearby.exchange.ExchangePresenter.Event.ConnectionRequired
import app.core.feature.nearby.exchange.ExchangePresenter.Event.IncompatibleVersion
import app.core.feature.nearby.exchange.ExchangePresenter.Event.ResolutionRequired
import app.core.feature.nearby.exchange.ExchangePresenter.Event.ShowPerson
import app.core.feature.nearby.exchange.ExchangePresenter.Event.ShowTitle
import app.core.feature.nearby.exchange.NearByExchangeReporter
import app.core.feature.nearby.exchange.handleNearByErrors
import app.core.feature.nearby.exchange.showToast
import app.core.helper.AirshipUtil
import app.core.helper.logging.ActionLogger
import app.core.infra.api.SmartExchangeApi
import app.core.infra.api.api
import app.core.infra.image.EightImageLoader
import app.core.shared.domain.usecase.PeopleUseCase
import app.core.shared.domain.usecase.SmartExchangeUseCase
import app.core.shared.domain.usecase.TokenData
import app.core.shared.navigation.ActivityIntentResolver
import app.core.shared.view.dialog.showAlertDialog
import app.core.storage.dao.PersonDao

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.nearby.messages.Message
import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo

import java.nio.charset.Charset

import javax.inject.Inject

import net.dorviria.R
import net.dorviria.common.ui.activities.EightLoggedInBaseActivity
import net.dorviria.domain.store.profile.MyProfile

/**
 * The autoDispose, addChild and dispose calls in this class go through the AutoDisposeDelegate.
 */
class NearByExchangeActivity : EightLoggedInBaseActivity(), AutoDisposable by AutoDisposeDelegate() {
    companion object {
        /**
         * Tag given to the incompatible version dialog so that onDialogCancelled and
         * onDialogClicked can tell its callbacks apart from other dialogs.
         */
        const val DIALOG_KEY_INCOMPATIBLE_VERSION = "DIALOG_KEY_INCOMPATIBLE_VERSION"
        /**
         * Request code passed to both resolution flows; onActivityResult closes the screen when a
         * result with this code is not RESULT_OK.
         */
        const val REQUEST_CODE_NEAR_BY_OPT_IN = 34890
    }

    @Inject
    lateinit var smartExchangeUseCase: SmartExchangeUseCase

    @Inject
    lateinit var myProfile: MyProfile

    @Inject
    lateinit var personDao: PersonDao

    @Inject
    lateinit var peopleUseCase: PeopleUseCase

    @Inject
    lateinit var activityIntentResolver: ActivityIntentResolver

    @Inject
    lateinit var eightImageLoader: EightImageLoader

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var airshipUtil: AirshipUtil

    @Inject
    lateinit var countryDependentSettings: CountryDependentSettings

    /**
     * Built on first access, which must come after inject in onCreate because the constructor
     * reads injected fields; addChild registers it with the dispose delegate.
     */
    val exchangeManager: NearByPersonManager by lazy {
        NearByPersonManager(this, smartExchangeUseCase, myProfile, personDao, peopleUseCase).also {
            addChild(it)
        }
    }
    /**
     * Wraps the root content view, so it must not be read before setContentView; its disposables
     * collect every subscription made in onResume.
     */
    val presenter: ExchangePresenter by lazy {
        ExchangePresenter(findViewById(android.R.id.content), exchangeManager, eightImageLoader, actionLogger, airshipUtil).also {
            addChild(it)
        }
    }
    /**
     * Holds startedAt and foundAt, which onDestroy turns into the analytics durations.
     */
    val reporter: NearByExchangeReporter by lazy {
        NearByExchangeReporter(exchangeManager, applicationContext).also {
            addChild(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_near_by_exchange)
        // Injection runs before the next statement, which is the first read of presenter and so of
        // exchangeManager and the injected fields behind them.
        appComponent().inject(this)

        presenter.eventSubject.applySchedulers()
                .subscribe {
                    when (it) {
                        is ShowTitle -> {
                            supportActionBar?.setTitle(R.string.v8_activity_near_by_exchange_list_title)
                            supportActionBar?.setDisplayShowTitleEnabled(true)
                        }
                        is ShowPerson -> {
                            // Opens the profile screen of the person carried by the event.
                            startActivity(activityIntentResolver.paymentFeature.newPersonIntent(it.personId, UserRelation.EIGHT_USER))
                        }
                        is ResolutionRequired ->
                            it.status.startResolutionForResult(this@NearByExchangeActivity, REQUEST_CODE_NEAR_BY_OPT_IN).also {
                                // Scanning and publishing pipelines are stopped while the system
                                // resolution dialog is shown; the user's answer arrives in
                                // onActivityResult.
                                presenter.disposables.dispose()
                            }
                        is ConnectionRequired ->
                            it.result.startResolutionForResult(this@NearByExchangeActivity, REQUEST_CODE_NEAR_BY_OPT_IN).also {
                                presenter.disposables.dispose()
                            }
                        is IncompatibleVersion -> {
                            // The user's answer to this dialog is handled in onDialogCancelled and
                            // onDialogClicked through DIALOG_KEY_INCOMPATIBLE_VERSION.
                            showAlertDialog(
                                    supportFragmentManager,
                                    null,
                                    R.string.v8_activity_near_by_exchange_incompatible_version_title,
                                    R.string.v8_activity_near_by_exchange_incompatible_version_message,
                                    R.string.v8_activity_near_by_exchange_incompatible_version_update,
                                    R.string.v8_dialog_button_cancel_string,
                                    DIALOG_KEY_INCOMPATIBLE_VERSION,
                                    null
                            )
                            presenter.disposables.dispose()
                        }
                    }
                }
                .autoDispose()

        ViewHelper.setUpActionBar(supportActionBar, true)

        // Records when the first update arrives and when the screen was opened
        with(reporter) {
            // firstOrError keeps only the first update, so foundAt is the time the first person
            // appeared; it stays unset if nothing is found, which onDestroy accounts for.
            exchangeManager.updates().firstOrError()
                    .subscribe { _ -> foundAt = SystemClock.uptimeMillis() }
                    .autoDispose()
            startedAt = SystemClock.uptimeMillis()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Declining the opt-in or connection resolution ends the screen; any other request code
        // falls through to the base class.
        if (requestCode == REQUEST_CODE_NEAR_BY_OPT_IN && resultCode != Activity.RESULT_OK) {
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()

        // Shared error callback for all three pipelines below, handing failures to the presenter.
        fun onError(throwable: Throwable) {
            presenter.handleError(throwable)
        }

        // Subscribes to nearby messages and collects the persons found
        val manager = presenter.manager
        val nearBy = manager.nearBy
        // One listener instance is reused for every connected client.
        val listener = NearByClient.MessageEventListener()
        // distinctUntilChanged stops a client from being subscribed twice when the same connected
        // client is emitted again. Messages with empty content are dropped, the rest are parsed as
        // JSON, isNewPerson filters out persons already seen, and each match is resolved and
        // stored through the manager. Values are mapped to Unit because only errors matter to the
        // subscriber.
        nearBy.clients
                .filter { it.isConnected }
                .map { it.client }
                .distinctUntilChanged()
                .flatMap { client -> nearBy.subscribe(client, listener) }
                .logEvents("eight-nearby") { it.toString() }
                .filter { it.content.isNotEmpty() }
                .map { ObjectMapper().readValue(it.content, JsonNode::class.java) }
                .applySchedulers()
                .filter { manager.isNewPerson(it) }
                .logEvents("eight-nearby") { it.toString() }
                .flatMap { manager.findPerson(it) }
                .applySchedulers()
                .doOnNext { manager.addPerson(it) }
                .map { Unit }
                .handleNearByErrors()
                .subscribe({}, ::onError)
                .addTo(presenter.disposables)

        // Issues a token and publishes it to nearby devices
        val publisher = manager.publisher
        val source = SmartExchangeUseCase.Source.NEAR_BY
        // The issued token is pushed into publisher.token, where the results pipeline below reads
        // it. Its payload list is flattened so that each item becomes its own Nearby Message,
        // encoded with the platform default charset. distinctUntilChanged passes only changes of
        // the published flag, so repeated true results produce a single emission.
        publisher.useCase.apiProvider.api<SmartExchangeApi>().issueToken(source.value)
                .map { TokenData.fromJson(it) }
                .map(::NearByToken)
                .doOnNext { publisher.token.onNext(it) }
                .flatMap { manager.payloads(it) }
                .logEvents("eight-nearby") { it.toString() }
                .flatMap { Observable.fromIterable(it) }
                .map { manager.toPayload(it) }
                .map { it.toByteArray(Charset.defaultCharset()).let(::Message) }
                .logEvents("eight-nearby") { it.toString() }
                .flatMap { manager.publish(it) }
                .map { it.isPublished }
                .distinctUntilChanged()
                .applySchedulers()
                .handleNearByErrors()
                .subscribe({}, ::onError)
                .addTo(presenter.disposables)

        // Receives the exchange results for the published token
        val context = manager.context
        // Waits for the first token in publisher.token and falls back to NearByToken.EMPTY only if
        // that stream completes without one. The doOnSubscribe and doOnDispose hooks bracket the
        // result fetch. Only successful results pass on, their persons are completed and updated
        // in the manager, and each one is shown as a toast.
        publisher.token
                .first(NearByToken.EMPTY)
                .flatMap { publisher.ensureToken(it) }
                .doOnSubscribe { publisher.onResultsSubscribed() }
                .doOnDispose { publisher.onResultsDisposed() }
                .flatMap { publisher.fetchResults(context, it) }
                .applySingleSchedulers()
                .toObservable()
                .logEvents("eight-nearby") { it.toString() }
                .filter { it.isSuccess }
                .map { it.person }
                .flatMap { manager.fetchCompletedPerson(it) }
                .applySchedulers()
                .doOnNext { manager.updateCompletedPerson(it) }
                .handleNearByErrors()
                .subscribe(showToast(presenter.context), ::onError)
                .addTo(presenter.disposables)

        // The first manager update marks a person as found and switches the presenter to the
        // person list.
        presenter.manager.updates().firstOrError()
                .doOnSuccess { presenter.onPersonFound() }
                .subscribe { _ -> presenter.showPersonList() }
                .addTo(presenter.disposables)
    }

    override fun onPause() {
        super.onPause()

        // Disposes the subscriptions built in onResume, so scanning and publishing run only
        // while the screen is resumed.
        presenter.disposables.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Reports how many persons were found and exchanged
        reporter.dispose()
        val closedAt = SystemClock.uptimeMillis()
        // itemCount counts every person the manager holds and exchangeCount only those with
        // Exchanged status; three found with one exchanged logs 3 and 1.
        val itemCount = reporter.exchangeManager.count()
        val exchangeCount = reporter.exchangeManager.filter { it.status is NearByPerson.PersonStatus.Exchanged }.size
        val analytics = FirebaseAnalytics.getInstance(reporter.context)
        val bundle = Bundle()
        bundle.putInt("itemCount", itemCount)
        bundle.putInt("exchangeCount", exchangeCount)
        // timeToFound is logged only when persons exist, because foundAt is set only by the first
        // update; startedAt 1000 and foundAt 4500 give 3500 ms.
        if (itemCount > 0) {
            bundle.putLong("timeToFound", reporter.foundAt - reporter.startedAt)
        }
        bundle.putLong("timeToClose", closedAt - reporter.startedAt)
        analytics.logEvent("Nearby_Exchange_status", bundle)
        // A separate event records how long the screen stayed open when nothing was found.
        if (itemCount == 0) {
            val notFoundBundle = Bundle()
            notFoundBundle.putLong("timeToClose", closedAt - reporter.startedAt)
            analytics.logEvent("Nearby_Exchange_not_found", notFoundBundle)
        }

        // Disposes everything registered through the delegate, including the autoDispose
        // subscriptions from onCreate.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button closes the screen, but the item is still passed to the base class.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDialogCancelled(errorDialogTag: String?, fragment: Bundle?) {
        when (errorDialogTag) {
            // Cancelling the incompatible version dialog closes the screen; other dialogs go to
            // the base class.
            DIALOG_KEY_INCOMPATIBLE_VERSION -> finish()
            else -> super.onDialogCancelled(errorDialogTag, fragment)
        }
    }

    override fun onDialogClicked(errorDialogTag: String?, fragment: Bundle?, which: Int, getErrorPositiveAction: Boolean) {
        when (errorDialogTag) {
            DIALOG_KEY_INCOMPATIBLE_VERSION -> {
                when (which) {
                    // The positive button opens the store chosen by countryDependentSettings, and
                    // any other button closes the screen.
                    DialogInterface.BUTTON_POSITIVE -> ViewHelper.openStore(this, countryDependentSettings)
                    else -> finish()
                }
            }
            else -> super.onDialogClicked(errorDialogTag, fragment, which, getErrorPositiveAction)
        }
    }
}
