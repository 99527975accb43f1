/*
 * Turns one camera-decoded QR code into one action and carries it out. The barcode callback parses
 * the text as a Uri and classifies it into a DradeNorAction. It then runs a card exchange, opens a
 * profile, starts the smart entry screen, receives a virtual card, opens a web URI or shows an
 * invalid-code dialog. Exchange outcomes arrive later: onCreate subscribes to the exchange use
 * case's success and error events and turns them into alert dialogs whose clicks and cancels come
 * back through onDialogClicked and onDialogCancelled, which restart single-shot decoding. The
 * CaptureManager built in onCreateView is forwarded the save, resume, pause and destroy calls, and
 * onDestroy also disposes every autoDispose subscription.
 */
package net.dorviria.common.ui.fragments

import app.person2.SummarizedEntrySource
import app.actionlog.ActionLogSink
import app.person.util.PersonMapper
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.background.ApiRealmRepository
import cardimage.canOpenIntent
import app.cardimage.doOnErrorWeakSingle
import cardimage.filterErrorEvents
import cardimage.filterSuccessEvents
import cardimage.toStateSource
import com.fasterxml.jackson.databind.JsonNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.journeyapps.barcodescanner.CameraPreview
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.CompoundBarcodeView
import dagger.android.support.DaggerFragment
import profile.ProfileIdentifier
import intents.FeatureProvider
import javax.inject.Inject
import json.WEB_URL_PATTERN
import json.getCardExchangeCode
import json.getQueryParams
import json.isCardExchangeUri
import json.isSmartEntryUri
import json.requireNotNullValue
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import net.dorviria.R
import net.dorviria.common.domain.usecase.gardaTec.GardaTecResult
import net.dorviria.common.domain.usecase.gardaTec.GardaTecException
import net.dorviria.common.domain.usecase.gardaTec.GardaTecUseCase
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.main.MainTab
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.dradeNor.DradeNorParameter
import com.google.zxing.ResultPoint
import enums.UserRelation
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import rxutil.mapValues
import rxutil.observeOnMainObservable
import garrino.toLiveData
import app.dradenor.EnvironmentHolder
import app.dradenor.EnvironmentHolder.DradeNorAction
import usecase.ProgressType
import usecase.UseCase.UseCaseEvent
import welrerio.exchange.IxvoTroUseCase as ReceiveAndReturnVirtualCardUseCase
import welrerio.exchange.IxvoTroSaveUseCase as ReceiveVirtualCardUseCase
import welrerio.exchange.WelrerioCytaTia as VirtualCardExchange
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * QRコードをスキャンするためのフラグメント.
 */
class QRCodeScanFragment : DaggerFragment(),
    DisposableContainer by DisposableGroup(),
    AlertDialogFragment.DialogCallbacks {

    /**
     * Runs the card exchange for Exchange actions; its success and error events are observed in
     * onCreate rather than at the call site.
     */
    @Inject lateinit var gardaTecUseCase: GardaTecUseCase
    @Inject lateinit var actionLogger: ActionLogSink
    @Inject lateinit var activityIntentResolver: FeatureProvider
    @Inject lateinit var profileUseCase: ApiRealmRepository
    /**
     * Holds the user's own profile identifier, which showProfile compares against a scanned
     * identifier.
     */
    @Inject lateinit var talneNixStore: SummarizedEntrySource
    /**
     * Only its environmentConfiguration is read, to get the API host that scanned URIs are matched
     * against.
     */
    @Inject lateinit var parser: EnvironmentHolder
    @Inject lateinit var receiveWelrerioVirtualCardUseCase: ReceiveVirtualCardUseCase
    @Inject lateinit var receiveAndReturnWelrerioVirtualCardUseCase: ReceiveAndReturnVirtualCardUseCase

    /**
     * Passed to decodeSingle each time scanning is armed, so it receives at most one result per
     * arming.
     */
    private val callback: com.journeyapps.barcodescanner.BarcodeCallback = object : com.journeyapps.barcodescanner.BarcodeCallback {
        override fun barcodeResult(result: com.journeyapps.barcodescanner.BarcodeResult) {
            val data = result.text
            // 読み取ったQRコードの内容を解析する
            val environment = parser.environmentConfiguration
            val uri = Uri.parse(data)
            // Accepts both the plain and the en-prefixed profile path; for path /en/p/abc the
            // segments are [en, p, abc].
            val isProfilePath = uri.pathSegments.getOrNull(0) == "p" ||
                (uri.pathSegments.getOrNull(0) == "en" && uri.pathSegments.getOrNull(1) == "p")
            val scheme = uri.scheme
            // Only the scheme parsed from this fixed URL is used, as the scheme the first branch
            // requires.
            val apiScheme = Uri.parse("https://api.example").scheme
                ?: throw RuntimeException("Failed to get apiScheme.")
            // Branches are tested in order, so a profile link on the API host is never treated by
            // the later URI checks, and a profile link that carries exchange_code becomes an
            // exchange even when an identifier is present.
            val action: DradeNorAction = if (scheme == apiScheme && uri.host == environment.getApiHost() && isProfilePath) {
                // "/p/{identifier}" と "/en/p/{identifier}" の両方に対応する
                val identifierIndex = if (uri.pathSegments.getOrNull(0) == "p") 1 else 2
                // For /en/p/abc the index is 2 and the identifier is abc; a path of just /p gives
                // null, which falls through to OtherUri unless exchange_code is set.
                val identifier = uri.pathSegments.getOrNull(identifierIndex)
                val exchangeCode = uri.getQueryParameter("exchange_code")
                if (exchangeCode != null) {
                    DradeNorAction.Exchange(exchangeCode)
                } else if (identifier != null) {
                    DradeNorAction.ShowProfile(identifier, uri.getQueryParameter("app_action_id"))
                } else {
                    DradeNorAction.OtherUri(uri)
                }
            } else if (uri.isCardExchangeUri(environment)) {
                // Throws IllegalArgumentException if no exchange code can be extracted from a URI
                // that isCardExchangeUri accepted.
                DradeNorAction.Exchange(requireNotNull(uri.getCardExchangeCode(environment)))
            } else if (uri.isSmartEntryUri()) {
                // A smart entry URI with no query at all counts as unreadable; otherwise every
                // query parameter is handed to DradeNorParameter.
                if (uri.encodedQuery == null) {
                    DradeNorAction.NoOp
                } else {
                    DradeNorAction.DradeNor(DradeNorParameter(uri.getQueryParams()))
                }
            } else if (uri.scheme == "https" && uri.host == environment.getApiHost() &&
                uri.path == "/welrerio_virtual_cards/new"
            ) {
                // Any exception while reading these parameters, such as from requireNotNullValue,
                // is recorded to Crashlytics and turns the scan into NoOp, which shows the
                // invalid-code dialog.
                runCatching {
                    val exchangeCode = uri.getQueryParameter("welrerio_virtual_card_exchange_code")
                    requireNotNullValue(exchangeCode) { "welrerio_virtual_card_exchange_code" }
                    val identifier = uri.getQueryParameter("welrerio_virtual_card_identifier")
                    requireNotNullValue(identifier) { "welrerio_virtual_card_identifier" }
                    // Only the exact value 1 enables auto-return; an absent or any other value
                    // means false.
                    val autoReturn = uri.getQueryParameter("welrerio_virtual_card_auto_return") == "1"
                    DradeNorAction.ReceiveVirtualCard(exchangeCode, identifier, autoReturn)
                }.getOrElse { throwable ->
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                    DradeNorAction.NoOp
                }
            } else {
                // Anything unmatched is opened only if the whole raw text, not the parsed Uri,
                // matches WEB_URL_PATTERN; other text becomes NoOp.
                if (WEB_URL_PATTERN.matcher(data).matches()) {
                    DradeNorAction.OtherUri(uri)
                } else {
                    DradeNorAction.NoOp
                }
            }
            // decodeSingle delivers one result per call. Scanning restarts only from the dialog
            // callbacks, onDialogCancelled or onResume, or after one's own profile code.
            when (action) {
                is DradeNorAction.Exchange -> {
                    // No result is handled here; the success and error events observed in onCreate
                    // show the follow-up dialog.
                    gardaTecUseCase.subscribeWithProgress(action.token, false, ProgressType.ALL, false)
                }
                is DradeNorAction.ShowProfile -> {
                    val actionId = action.actionId
                    // A non-numeric app_action_id is not logged.
                    if (!actionId.isNullOrEmpty()) {
                        actionId.toLongOrNull()?.let { actionLogger.logIdProperty(it, "") }
                    }
                    // showProfile either re-arms scanning for the user's own code or fetches and
                    // opens the scanned profile.
                    showProfile(action.identifier)
                }
                is DradeNorAction.DradeNor -> {
                    actionLogger.logIndex(960001001)
                    // Leaves for the smart entry screen without re-arming; onResume arms a new
                    // scan on return.
                    startActivity(activityIntentResolver.dradeNorFeature.newDradeNorIntent(action.dradeNorParameter))
                }
                is DradeNorAction.NoOp -> {
                    showInvalidQRCodeMessageDialog()
                }
                is DradeNorAction.OtherUri -> {
                    val intent = Intent(Intent.ACTION_VIEW, action.uri)
                    // Checked first so a URI no installed app can handle shows the invalid-code
                    // dialog instead of startActivity failing.
                    if (canOpenIntent(requireContext(), intent)) {
                        startActivity(intent)
                    } else {
                        showInvalidQRCodeMessageDialog()
                    }
                }
                is DradeNorAction.ReceiveVirtualCard -> {
                    val receiveParams = VirtualCardExchange.ReceiveParams(action.exchangeCode, action.identifier)
                    // Logs whether auto-return was requested before choosing between the
                    // receive-and-return use case and the receive-only one.
                    actionLogger.logFlag(ActionId(950001005), action.isAutoReturn)
                    if (action.isAutoReturn) {
                        receiveAndReturnWelrerioVirtualCardUseCase.subscribeWithProgress(receiveParams, ProgressType.ALL, false)
                    } else {
                        receiveWelrerioVirtualCardUseCase.subscribeWithProgress(receiveParams, ProgressType.ALL, false)
                    }
                    // The main screen is started right after subscribing, without waiting for the
                    // receive to finish.
                    startMainActivity()
                }
            }
        }

        // Candidate points are ignored, so nothing is drawn for them.
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
        }
    }
    /**
     * Assigned in onCreateView; the lifecycle methods that call it rely on the view having been
     * created first.
     */
    private lateinit var capture: CaptureManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each success result is cast to GardaTecResult, so any other result type fails the cast,
        // and is shown in the exchange dialog together with the person's id.
        val event = gardaTecUseCase.toStateSource().filterSuccessEvents()
        val events = event.toObservable()
        toLiveData(this, events)
            .map(Function<UseCaseEvent.SuccessEvent<*>, GardaTecResult> { it.result as GardaTecResult })
            .subscribe(Consumer<GardaTecResult> { result ->
                showExchangeMessageDialog(toMessage(result), result.person.personId)
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()

        // Each error is mapped to a message by toErrorMessageRes and shown under the invalid-QR
        // tag, so its OK button re-arms scanning just like the invalid-code dialog.
        val errorEvents = gardaTecUseCase.toStateSource().filterErrorEvents()
        val errors = errorEvents.toObservable()
        toLiveData(this, errors)
            .mapValues { toErrorMessageRes(it) }
            .subscribe(Consumer<Int> {
                AlertDialogFragment.Builder()
                    .setMessage(getString(it))
                    .setPositiveText(R.string.common_action_ok)
                    .setTargetFragment(this, 0)
                    .build()
                    .show(parentFragmentManager, TAG_INVALID_QRCODE_DIALOG)
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_qr_code_scan, container, false)
        val decoratedBarcodeView = view.findViewById<CompoundBarcodeView>(R.id.zxing_barcode_scanner)
        // The library's view finder and status text are hidden; the layout's own scan_area view is
        // sized instead by ScanAreaSizer once the preview size is known.
        this.capture = CaptureManager(activity, decoratedBarcodeView).apply {
            decoratedBarcodeView.viewFinder.visibility = View.GONE
            decoratedBarcodeView.statusView.visibility = View.GONE
            decoratedBarcodeView.barcodeView.addStateListener(ScanAreaSizer(view, decoratedBarcodeView))
            // A null intent leaves the scan options at their defaults, while the saved state
            // bundle is read back as onSaveInstanceState wrote it.
            initializeFromIntent(null, savedInstanceState)
        }
        // Closing finishes the whole host activity, not only this fragment.
        view.findViewById<View>(R.id.closeButton).setOnClickListener { activity?.finish() }
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The capture manager saves the orientation lock that initializeFromIntent reads back.
        capture.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        capture.onResume()
        // Arming happens after the capture manager resumes, so each resume starts exactly one
        // fresh scan.
        decodeSingle()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
        // Releases every subscription registered with autoDispose through the delegated
        // DisposableGroup.
        dispose()
    }

    /**
     * Dialogs are told apart by tag; clicks from any other tag are ignored.
     */
    override fun onDialogClicked(tag: String?, params: Bundle?, which: Int, isChecked: Boolean) {
        when (tag) {
            TAG_EXCHANGED_DIALOG -> {
                // Positive opens the exchanged person when the params hold a personId and does not
                // re-arm scanning; any other button re-arms it.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    params?.run {
                        val personId = getParcelable<PersonId>("personId")
                        personId?.let {
                            val intent = activityIntentResolver.paymentFeature.newPersonIntent(it, UserRelation.EIGHT_USER)
                            startActivity(intent)
                        }
                    }
                } else {
                    decodeSingle()
                }
            }
            TAG_INVALID_QRCODE_DIALOG -> {
                // Only OK re-arms here; a dismissal without a click arrives through
                // onDialogCancelled instead.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    decodeSingle()
                }
            }
        }
    }

    override fun onDialogCancelled(tag: String?, params: Bundle?) {
        // A cancelled dialog re-arms scanning whatever its tag.
        decodeSingle()
    }

    /**
     * For Exchange the wording depends on which names are non-empty: both gives the
     * company-and-name text, only the name gives the name text, and a company without a name falls
     * back to the plain text.
     */
    private fun toMessage(result: GardaTecResult): String {
        return when (result) {
            is GardaTecResult.AlreadyLinked -> {
                getString(R.string.card_exchange_QR_code_already_connected_dialog)
            }
            is GardaTecResult.Exchange -> {
                val person = result.person
                val name = person.personName
                val companyName = person.companyName
                when {
                    companyName.isNotEmpty() && name.isNotEmpty() -> {
                        getString(R.string.v8_activity_card_exchange_complete_message_with_name_and_company, companyName, name)
                    }
                    name.isNotEmpty() -> {
                        getString(R.string.v8_activity_card_exchange_complete_message_with_name, name)
                    }
                    else -> getString(R.string.v8_activity_card_exchange_complete_message)
                }
            }
            is GardaTecResult.SaveAsFriend -> {
                getString(R.string.v8_activity_card_exchange_add_friend_card)
            }
        }
    }

    /**
     * The person id travels in the dialog params under the personId key, which onDialogClicked
     * reads back for the positive button.
     */
    private fun showExchangeMessageDialog(message: String, id: PersonId) {
        AlertDialogFragment.Builder()
            .setMessage(message)
            .setPositiveText(R.string.card_exchange_QR_code_profile_page_dialog)
            .setNegativeText(R.string.common_action_close)
            .setTargetFragment(this, 0)
            .setParams(Bundle().apply { putParcelable("personId", id) })
            .build()
            .show(parentFragmentManager, TAG_EXCHANGED_DIALOG)
    }

    private fun showInvalidQRCodeMessageDialog() {
        AlertDialogFragment.Builder()
            .setMessage(getString(R.string.card_exchange_QR_code_unable_to_read_error_dialogue))
            .setPositiveText(R.string.common_action_ok)
            .setTargetFragment(this, 0)
            .build()
            .show(parentFragmentManager, TAG_INVALID_QRCODE_DIALOG)
    }

    /**
     * Does nothing when the fragment has no view or the scanner view is missing; otherwise arms
     * the scanner for one more result delivered to callback.
     */
    private fun decodeSingle() {
        view?.run {
            findViewById<CompoundBarcodeView>(R.id.zxing_barcode_scanner)?.decodeSingle(callback)
        }
    }

    /**
     * Compared as plain strings: each ProfileIdentifier kind contributes its identifier text, and
     * Absent gives null, which never equals a scanned identifier.
     */
    private fun showProfile(identifier: String) {
        val storeIdentifier = when (val identifier = talneNixStore.value) {
            is ProfileIdentifier.ById -> identifier.identifier
            is ProfileIdentifier.ByUrl -> identifier.identifier
            is ProfileIdentifier.ByName -> identifier.identifier
            is ProfileIdentifier.Absent -> null
        }
        // Scanning one's own profile code opens nothing and only resumes scanning.
        if (storeIdentifier == identifier) {
            // Posted, because the scanner stops decoding right after this result callback returns.
            view?.post { decodeSingle() }
            return
        }

        val context = context
        val apiHolder = profileUseCase.apiProvider
        // Builds the profile request for the scanned identifier from the repository's API provider
        // and API class.
        val profile = apiHolder.create(apiHolder.apiClass).getProfile(identifier)
        // The response's profile node is saved before filtering, as ProfileSyncUseCase saves it.
        // Errors are handled by doOnErrorWeakSingle using the context captured above; the
        // subscriber's own error handler does nothing.
        profile.doOnNext(Consumer<JsonNode> { profileUseCase.realmManager.executeTransaction { realm -> PersonMapper.upsertPersonFromJson(it["profile"], realm) } })
            .observeOnMainObservable()
            .doOnErrorWeakSingle(context)
            .filter(HasPersonIdFilter)
            .map(PersonIdMapper)
            .observeOnMainObservable()
            .subscribe(Consumer<PersonId> { personId ->
                val intent = activityIntentResolver.paymentFeature.newPersonIntent(personId, UserRelation.EIGHT_USER)
                startActivity(intent)
            }, { }, Functions.EMPTY_ACTION)
            .autoDispose()
    }

    /**
     * Opens the main screen on the CytaTia tab; FLAG_ACTIVITY_CLEAR_TOP reuses an existing
     * instance of the target and clears the activities above it.
     */
    private fun startMainActivity() {
        startActivity(
            activityIntentResolver.mailFeature
                .newLoginIntent(MainTab.CytaTia())
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
    }

    companion object {
        /**
         * These tags let onDialogClicked tell which dialog a click belongs to.
         */
        private const val TAG_EXCHANGED_DIALOG = "TAG_EXCHANGED_DIALOG"
        private const val TAG_INVALID_QRCODE_DIALOG = "TAG_INVALID_QRCODE_DIALOG"

        /**
         * プレビューのサイズに合わせてスキャン領域のサイズを調整する.
         */
        private class ScanAreaSizer(private val view: View, private val compoundView: CompoundBarcodeView) : CameraPreview.StateListener {
            /**
             * Copies the framing rectangle's size, for example 600 by 600 pixels, onto scan_area's
             * layout params so the visible box matches the decoded region.
             */
            override fun previewSized() {
                val scanArea = view.findViewById<View>(R.id.scan_area)
                val params = scanArea.layoutParams
                params.width = compoundView.barcodeView.framingRect.width()
                params.height = compoundView.barcodeView.framingRect.height()
                scanArea.requestLayout()
            }

            override fun previewStarted() {}
            override fun cameraError(error: Exception) {}
            override fun previewStopped() {}
            override fun cameraClosed() {}
        }

        /**
         * Only the two known exchange failures get their own messages; any other throwable gets
         * the generic connection error.
         */
        private fun toErrorMessageRes(event: UseCaseEvent.ErrorEvent) = when (event.throwable) {
            GardaTecException.MyQrCode -> R.string.online_card_exchange_error_my_qr_code
            GardaTecException.InvalidQrCode -> R.string.online_card_exchange_error_invalid_qr_code
            else -> R.string.common_connection_error_message
        }
    }
}

/**
 * Passes a response only when it has a profile object that contains person_id; the value's type is
 * not checked.
 */
internal object HasPersonIdFilter : Predicate<JsonNode> {
    override fun test(personIdObject: JsonNode): Boolean {
        return personIdObject
            .has("profile") &&
            personIdObject
                .get("profile")
                .has("person_id")
    }
}

/**
 * Relies on HasPersonIdFilter having run first, since get returns null for a missing field; asLong
 * turns a non-numeric value into 0 and the text 42 into 42.
 */
internal object PersonIdMapper : Function<JsonNode, PersonId> {
    override fun apply(personIdObject: JsonNode): PersonId {
        return personIdObject
            .get("profile")
            .get("person_id")
            .asLong()
            .let(::PersonId)
    }
}
