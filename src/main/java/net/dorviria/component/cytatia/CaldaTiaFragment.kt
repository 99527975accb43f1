/*
 * Drives the card-exchange home screen from the shared CaldaTiaViewModel. onCreateView wires click
 * listeners that log an action and then either call the view model directly or post a
 * CaldaTiaAction through onScreenSelected. It also binds slices of viewState (primary card,
 * exchange state, badge counts, scheduled events) to views while the view lifecycle is at least
 * STARTED. onCreate collects exchangeEventFlow and the progress flag against the fragment
 * lifecycle, turning each action into an activity launch or a dialog. Dialog choices come back as
 * fragment results or through the AlertDialogFragment callbacks, and end in dismissDialog or
 * requestDetection; onResume and onPause switch isDetectingStatus on and off.
 */
package net.dorviria.component.cytatia

import airship.AirshipScreen
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import ui.image.fitImageToParent
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.badge.ExperimentalBadgeUtils
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import velvevio.collectWithLifecycle as bindIn
import logging.ActionLogger
import app.mycard2.MyPrimaryCardState
import intents.FeatureProvider
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.common.ui.dialogs.SendCardVerificationMailFragment
import net.dorviria.component.cytatia.databinding.FragmentCaldaTiaBinding
import net.dorviria.domain.actionlog.ActionData
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.card.CardImage
import net.dorviria.ui.common.dialogs.DelayedProgressDialog
import compose.EightTheme
import caldatia.RequiredFeatureAlert
import app.cardimage.AppStartupHooks
import app.cardimage.CardImageLoader
import chat.intents.ChatIntentFactory
import cytatia.touch.reloadScheduledEvent
import app.cardimage.UrlOpener
import util.ViewVisibility

/**
 * Home screen for card exchange. It renders CytaTiaState into one of several mutually
 * exclusive panels and turns CaldaTiaAction events from the shared view model into activity
 * launches and dialogs.
 */
class CaldaTiaFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks {
    /**
     * Logs an ActionId for user taps and for each resume of the screen.
     */
    @Inject
    lateinit var actionLogger: ActionLogger

    /**
     * Used only in onResume, to report the HOME screen through trackScreen.
     */
    @Inject
    lateinit var airshipUtil: AppStartupHooks

    /**
     * Supplies the news intent, through its mailFeature, that is started for OpenSettingsAction.
     */
    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    /**
     * Scoped to the host activity, so its state and event flows outlive this fragment's view and
     * are shared with anything else in that activity that requests the same view model.
     */
    val viewModel: CaldaTiaViewModel by activityViewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView. Every setExchangeStateAs helper reaches
     * views through binding?.run, so a state applied while no view exists does nothing.
     */
    private var binding: FragmentCaldaTiaBinding? = null
    @Inject
    lateinit var cardImageLoader: CardImageLoader
    /**
     * Built on first access, which happens in inflateOptionsMenu during onCreateView. Creation
     * calls requireContext, so this must not be read before the fragment is attached. The same
     * drawable is reused when the view is recreated.
     */
    internal val chatBadge: BadgeDrawable by lazy { createChatBadge() }
    internal val newsBadge: BadgeDrawable by lazy { createNewsBadge() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view itself; the
        // binding is then bound onto the inflated root.
        val root = inflater.inflate(R.layout.fragment_touch_exchange, container, false)
        val binding = FragmentCaldaTiaBinding.bind(root)
        this.binding = binding
        with(binding) {
            toolBar.setLogo(R.drawable.eight_logo_text)
            // Inflating the menu here also creates both badges and attaches them, before the
            // badge-count flows below first emit.
            inflateOptionsMenu(toolBar)

            // howTo
            stateRequireFeatureOff.textEnableLocationWithAndroid11.setOnClickListener(this@CaldaTiaFragment::onLocationPermissionClick)
            titleQuestionIcon.setOnClickListener(this@CaldaTiaFragment::onHowToClick)

            // bt settings
            stateRequireFeatureOff.buttonBluetoothEnable.setOnClickListener(this@CaldaTiaFragment::onBluetoothEnableClick)

            // setting
            stateNotGranted.buttonBluetoothPermissionEnable.setOnClickListener(this@CaldaTiaFragment::onAppSettingsClick)

            // online url
            buttonUrl.setOnClickListener {
                // The isRequestingPermission flag turns repeated taps into no-ops: only a tap made
                // while it is false launches shareOnlineUrl, and this handler never sets it back
                // to false.
                actionLogger.log(ActionId(999002021))
                if (!viewModel.isRequestingPermission.value) {
                    viewModel.isRequestingPermission.value = true
                    // Launched in the view model's scope, so the call keeps running if this view
                    // is destroyed mid-call. The share sheet itself opens only when a ShareUrl
                    // action arrives in exchangeEventFlow.
                    viewModel.viewModelScope.launch {
                        viewModel.shareOnlineUrl()
                    }
                }
            }

            buttonQr.setOnClickListener(this@CaldaTiaFragment::onCaldaTiaStartClick)

            // error
            stateCardUnauthorized.buttonPersonalAuthenticate.setOnClickListener(this@CaldaTiaFragment::onVerifyEmailClick)

            // ui bind
            viewModel.viewState.map { it.primaryCard }.distinctUntilChanged()
                .onEach { state -> setMyPrimaryCard(binding, state) }
                .bindIn(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            // Each binding maps viewState to a single field and applies distinctUntilChanged, so a
            // view is touched only when its own field changes. Collection follows the view
            // lifecycle: it pauses below STARTED and ends with the view.
            viewModel.viewState.map { it.exchangeState }.distinctUntilChanged()
                .onEach { setExchangeState(it) }
                .bindIn(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            // Chat and news counts go to separate badges; setBadgeCount turns each count into a
            // number, a visibility and an offset.
            viewModel.viewState.map { it.menuState.messageBadgeCount }.distinctUntilChanged()
                .onEach { setBadgeCount(chatBadge, it) }
                .bindIn(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            viewModel.viewState.map { it.menuState.newsBadgeCount }.distinctUntilChanged()
                .onEach { setBadgeCount(newsBadge, it) }
                .bindIn(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            // The banner is visible only while the scheduled event list is non-empty. Hiding it
            // does not dispose its composition.
            viewModel.viewState.map { it.scheduledEvents.isNotEmpty() }.distinctUntilChanged()
                .onEach { scheduledEventBanner.isVisible = it }
                .bindIn(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)

            // Disposes the Compose content when the view tree's lifecycle is destroyed, which ties
            // it to the fragment's view rather than to the fragment.
            scheduledEventBanner.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            scheduledEventBanner.setContent {
                EightTheme {
                    CaldaTiaContent(this@CaldaTiaFragment, scheduledEventBanner)()
                }
            }
        }

        return root
    }

    @OptIn(markerClass = [ExperimentalBadgeUtils::class])
    private fun inflateOptionsMenu(toolbar: Toolbar) {
        toolbar.inflateMenu(R.menu.touch_exchange)
        toolbar.setOnMenuItemClickListener { item -> onOptionsItemClicked(item) }
        // Badges are anchored by menu item id, so the menu must be inflated before these calls.
        BadgeUtils.attachBadgeDrawable(chatBadge, toolbar, R.id.menu_chat)
        BadgeUtils.attachBadgeDrawable(newsBadge, toolbar, R.id.menu_news)
    }

    /**
     * Returns true for the two handled items so the toolbar treats the click as consumed, and
     * false for any other id. The chat item posts CancelAction, which opens the chat room list.
     * The news item posts OpenSettingsAction, which opens the news screen.
     */
    private fun onOptionsItemClicked(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_chat -> {
                actionLogger.logWithMap(ActionId(999001008), null)
                viewModel.onScreenSelected(CaldaTiaAction.CancelAction)
                true
            }

            R.id.menu_news -> {
                actionLogger.logWithMap(ActionId(999001007), null)
                viewModel.onScreenSelected(CaldaTiaAction.OpenSettingsAction)
                true
            }

            else -> {
                false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Maps each CaldaTiaAction to one side effect. This collection is tied to the fragment
        // lifecycle and runs only while STARTED, so requireContext and startActivity have an
        // attached fragment.
        viewModel.exchangeEventFlow.onEach { action ->
            when (action) {
                CaldaTiaAction.FinishAction -> {
                    // FinishAction opens the system app-details settings page for this package.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.fromParts("package", requireContext().applicationContext.packageName, null)
                    startActivity(intent)
                }
                CaldaTiaAction.ResetAction -> UrlOpener.open(requireContext(), getString(R.string.url_how_to_touch_exchange))
                CaldaTiaAction.RetryAction -> {
                    // RetryAction asks the system to turn Bluetooth on; no result is awaited here.
                    startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                }

                is CaldaTiaAction.ShareUrl -> {
                    startActivity(
                        ShareCompat.IntentBuilder(requireContext())
                            .setChooserTitle(R.string.share_online_url)
                            .setType("text/plain")
                            .setText(action.url)
                            .createChooserIntent()
                    )
                }

                CaldaTiaAction.CloseAction -> {
                    // CloseAction opens the system location settings.
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }

                CaldaTiaAction.CancelAction -> {
                    startActivity(ChatIntentFactory(requireContext()).createRoomListIntent())
                }

                CaldaTiaAction.OpenSettingsAction -> {
                    startActivity(activityIntentResolver.mailFeature.createNewsIntent(null))
                }

                CaldaTiaAction.ReloadAction -> {
                    // The verification mail dialog needs the primary card id. With no card, or
                    // with the dialog already present under its tag, the action is dropped.
                    val targetCardId = viewModel.viewState.value.primaryCard?.cardId
                    if (childFragmentManager.findFragmentByTag("SendCardVerificationMailFragment") == null &&
                        targetCardId != null) {
                        SendCardVerificationMailFragment.show(
                            childFragmentManager,
                            targetCardId,
                            ActionData(ActionId(100000010), emptyMap()),
                            ActionData(ActionId(100000003), emptyMap())
                        )
                    }
                }

                CaldaTiaAction.BackAction -> {
                    // Unlike the other dialogs, an existing API error alert is removed before a
                    // new one is shown, so repeated BackAction events leave a single alert.
                    parentFragmentManager.findFragmentByTag(TAG_API_ERROR_ALERT_DIALOG)?.let { dialog ->
                        val transaction = parentFragmentManager.beginTransaction()
                        transaction.remove(dialog)
                        transaction.commit()
                    }
                    // A click or cancel on this alert comes back through onDialogClicked or
                    // onDialogCancelled and triggers requestDetection.
                    AlertDialogHelper.showTitleMessage(
                        parentFragmentManager,
                        this,
                        0,
                        R.string.v8_fragment_settings_setting_company_connection_error,
                        TAG_API_ERROR_ALERT_DIALOG
                    )
                }
            }
        }.bindIn(lifecycle, Lifecycle.State.STARTED)

        // distinctUntilChanged stops repeated true values from showing the dialog twice. On false,
        // dismiss runs only if a fragment tagged DIALOG_KEY_DELAYED_PROGRESS is present in the
        // parent fragment manager.
        viewModel.viewState.map { it.isShowProgress }.distinctUntilChanged().onEach { show ->
            if (show) {
                DelayedProgressDialog.show(parentFragmentManager)
            } else {
                if (parentFragmentManager.findFragmentByTag("DIALOG_KEY_DELAYED_PROGRESS") != null) {
                    DelayedProgressDialog.dismiss(parentFragmentManager)
                }
            }
        }.bindIn(lifecycle, Lifecycle.State.STARTED)

        // Both listeners are on the child fragment manager, where setExchangeStateAsEnabled shows
        // the completion and error dialogs. Either result calls dismissDialog, which ends the
        // dialog's stay in shownDialog.
        childFragmentManager.setFragmentResultListener("COMPLETE_TOUCH_EXCHANGE_DIALOG_FRAGMENT_RESULT_KEY", this, this::onCompleteDialogResult)
        childFragmentManager.setFragmentResultListener("TOUCH_EXCHANGE_NOT_COMPATIBLE_ERROR_DIALOG_FRAGMENT_RESULT_KEY", this, this::onErrorDialogResult)
    }

    /**
     * The request key and bundle are ignored; any result from the completion dialog counts as
     * closing it.
     */
    private fun onCompleteDialogResult(requestKey: String, result: Bundle) {
        viewModel.dismissDialog()
    }

    /**
     * Same handling as onCompleteDialogResult, here for the not-compatible error dialog.
     */
    private fun onErrorDialogResult(requestKey: String, result: Bundle) {
        viewModel.dismissDialog()
    }

    private fun onHowToClick(view: View) {
        actionLogger.logIndex(999002022)
        viewModel.onScreenSelected(CaldaTiaAction.ResetAction)
    }

    private fun onVerifyEmailClick(view: View) {
        actionLogger.logIndex(100000004)
        viewModel.onScreenSelected(CaldaTiaAction.ReloadAction)
    }

    /**
     * Unlike the URL button, this has no isRequestingPermission guard, so each tap launches
     * showQrCode again.
     */
    private fun onCaldaTiaStartClick(view: View) {
        actionLogger.log(ActionId(999002020))
        viewModel.viewModelScope.launch {
            viewModel.showQrCode()
        }
    }

    private fun onAppSettingsClick(view: View) {
        viewModel.onScreenSelected(CaldaTiaAction.FinishAction)
    }

    /**
     * Acts only in the RequiredFeatureOff state; a null location flag also returns without doing
     * anything. If location is already on, the tap stores a RequiredFeatureAlert in shownDialog,
     * which setExchangeStateAsRequireFeatureOff then shows. Otherwise CloseAction opens the
     * location settings.
     */
    private fun onLocationPermissionClick(view: View) {
        actionLogger.logIndex(100000017)
        val currentExchangeState = viewModel.viewState.value.exchangeState
        if (currentExchangeState !is CytaTiaState.RequiredFeatureOff) return
        val currentLocationFeature = viewModel.isLocationFeatureEnabled.value ?: return
        if (currentLocationFeature) {
            viewModel.mutableExchangeState.value = currentExchangeState.copy(
                shownDialog = RequiredFeatureAlert(R.string.touch_exchange_location_on_error_dialog_message)
            )
        } else {
            viewModel.onScreenSelected(CaldaTiaAction.CloseAction)
        }
    }

    private fun onBluetoothEnableClick(view: View) {
        // On API level R (30) and below, the log carries location_enabled, which may be null.
        // Newer levels log the id alone.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            actionLogger.logWithMap(
                ActionId(999002023),
                mapOf("location_enabled" to viewModel.isLocationFeatureEnabled.value)
            )
        } else {
            actionLogger.logIndex(999002023)
        }
        // Mirrors onLocationPermissionClick. When Bluetooth already reports enabled, the tap only
        // raises an alert; otherwise RetryAction asks the system to turn Bluetooth on.
        val currentExchangeState = viewModel.viewState.value.exchangeState
        if (currentExchangeState !is CytaTiaState.RequiredFeatureOff) return
        val isBluetoothEnabled = viewModel.isBluetoothEnabled.value
        if (isBluetoothEnabled) {
            viewModel.mutableExchangeState.value = currentExchangeState.copy(
                shownDialog = RequiredFeatureAlert(R.string.touch_exchange_bluetooth_on_error_dialog_message)
            )
        } else {
            viewModel.onScreenSelected(CaldaTiaAction.RetryAction)
        }
    }

    /**
     * For example, count 0 hides the badge, 7 shows 7 with the one-digit offset, and 12 shows 12
     * with the wider offset.
     */
    private fun setBadgeCount(badge: BadgeDrawable, count: Int) {
        // max keeps the displayed number from going below zero.
        badge.number = max(0, count)
        badge.isVisible = count != 0
        if (count < 10) {
            badge.horizontalOffset = resources.getDimensionPixelOffset(R.dimen.toolbar_badge_horizontal_offset_one_digit)
        } else {
            badge.horizontalOffset = resources.getDimensionPixelOffset(R.dimen.toolbar_badge_horizontal_offset)
        }
    }

    private fun createChatBadge(): BadgeDrawable {
        return BadgeDrawable.create(requireContext()).apply {
            // Three characters caps the badge text; Material then shows counts above 99 as 99+.
            maxCharacterCount = 3
            backgroundColor = ContextCompat.getColor(requireContext(), R.color.red)
        }
    }

    /**
     * Configured the same way as the chat badge, but as its own drawable because it is attached to
     * a different menu item.
     */
    private fun createNewsBadge(): BadgeDrawable {
        return BadgeDrawable.create(requireContext()).apply {
            maxCharacterCount = 3
            backgroundColor = ContextCompat.getColor(requireContext(), R.color.red)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected; later calls to the
        // binding?.run helpers become no-ops.
        binding = null
    }

    private fun setExchangeState(exchangeState: CytaTiaState) {
        // The tile colour and icons are set from isEnabled first, then the matching panel helper
        // runs. The PermissionNotGranted helper overrides them again with the grey tile and the
        // disabled icon.
        setIsTouchEnabled(exchangeState.isEnabled)

        when (exchangeState) {
            is CytaTiaState.RequiredFeatureOff -> {
                setExchangeStateAsRequireFeatureOff(exchangeState)
            }

            is CytaTiaState.Enabled -> {
                setExchangeStateAsEnabled(exchangeState)
            }

            is CytaTiaState.Disabled -> {
                setExchangeStateAsDisabled(exchangeState.errorTitle, exchangeState.errorDescription)
            }

            is CytaTiaState.PermissionNotGranted -> {
                setExchangeStateAsPermissionDenied(exchangeState)
            }

            is CytaTiaState.Idle -> {
                setExchangeStateAsCardUpdating()
            }

            is CytaTiaState.CardNotActivated -> {
                setExchangeStateAsCardNotActivated(exchangeState.needActivateCardMessage)
            }
        }
    }

    /**
     * Shows only the card-unauthorized panel, with its message resource rendered as legacy HTML.
     * The panel's button posts ReloadAction, which opens the verification mail dialog.
     */
    private fun setExchangeStateAsCardNotActivated(message: CytaTiaState.CardNotActivated.NeedActivateCardMessage) = binding?.run {
        stateRequireFeatureOff.root.isGone = true
        stateEnabled.root.isGone = true
        stateError.root.isGone = true
        stateNotGranted.root.isGone = true
        stateCardUnauthorized.root.isVisible = true
        stateCardUnauthorized.messageText.text = Html.fromHtml(getString(message.textResId), Html.FROM_HTML_MODE_LEGACY)
        cardUpdatingMessage.isGone = true
        root.transitionToStart()
    }


    /**
     * For Idle, every panel is hidden and only the card-updating message is shown.
     */
    private fun setExchangeStateAsCardUpdating() = binding?.run {
        stateRequireFeatureOff.root.isGone = true
        stateEnabled.root.isGone = true
        stateError.root.isGone = true
        stateNotGranted.root.isGone = true
        stateCardUnauthorized.root.isGone = true
        cardUpdatingMessage.isVisible = true
        root.transitionToStart()
    }

    private fun setExchangeStateAsPermissionDenied(exchangeState: CytaTiaState.PermissionNotGranted) = binding?.run {
        caldaTiaTile.setBackgroundResource(R.color.pale_gray)
        iconCaldaTiaEnabled.isVisible = false
        iconCaldaTiaDisabled.isVisible = true
        stateRequireFeatureOff.root.isVisible = false
        stateEnabled.root.isVisible = false
        stateError.root.isVisible = false
        stateNotGranted.root.isVisible = true
        stateCardUnauthorized.root.isVisible = false
        cardUpdatingMessage.isVisible = false
        stateNotGranted.messageText.text = Html.fromHtml(
            getString(exchangeState.kind.messageId),
            Html.FROM_HTML_MODE_LEGACY)
        root.transitionToStart()
    }

    /**
     * isTouchDetecting moves the root transition to its end. Every other state helper returns it
     * to the start.
     */
    private fun setExchangeStateAsEnabled(enabledState: CytaTiaState.Enabled) = binding?.run {
        stateRequireFeatureOff.root.isVisible = false
        stateEnabled.root.isVisible = true
        stateError.root.isVisible = false
        stateNotGranted.root.isVisible = false
        stateCardUnauthorized.root.isVisible = false
        cardUpdatingMessage.isVisible = false
        if (enabledState.isTouchDetecting) {
            root.transitionToEnd()
        } else {
            root.transitionToStart()
        }
        // The tag checks keep a re-emitted state from opening a second dialog. A dialog stays in
        // shownDialog until its fragment result calls dismissDialog. Canceled and null show
        // nothing.
        when (val result = enabledState.shownDialog) {
            is ExchangeOutcome.ExchangeResult -> {
                // The card image and the person id are passed as parcelables; the dialog's
                // fragment result comes back to onCompleteDialogResult.
                if (childFragmentManager.findFragmentByTag("COMPLETE_TOUCH_EXCHANGE_DIALOG_FRAGMENT") == null) {
                    val dialog = CompleteCaldaTiaDialogFragment()
                    dialog.arguments = Bundle().apply {
                        putParcelable("EXTRA_COMPLETE_TOUCH_EXCHANGE", result.cardImage)
                        putParcelable("EXTRA_PERSON_ID", result.personId)
                    }
                    dialog.show(childFragmentManager, "COMPLETE_TOUCH_EXCHANGE_DIALOG_FRAGMENT")
                }
            }

            is ExchangeOutcome.Error -> {
                // The title is a fixed resource; only the description comes from the Error
                // outcome.
                if (childFragmentManager.findFragmentByTag("TOUCH_EXCHANGE_NOT_COMPATIBLE_ERROR_DIALOG_FRAGMENT") == null) {
                    val dialog = CaldaTiaErrorDialogFragment()
                    dialog.arguments = Bundle().apply {
                        putInt("EXTRA_KEY_ERROR_TITLE", R.string.touch_exchange_error_dialog_title)
                        putInt("EXTRA_KEY_ERROR_DESCRIPTION", result.description)
                    }
                    dialog.show(childFragmentManager, "TOUCH_EXCHANGE_NOT_COMPATIBLE_ERROR_DIALOG_FRAGMENT")
                }
            }

            ExchangeOutcome.Canceled -> Unit

            null -> Unit
        }
    }

    /**
     * Shows the error panel, with the title and message resources taken from the Disabled state.
     */
    private fun setExchangeStateAsDisabled(@StringRes titleRes: Int, @StringRes messageRes: Int) = binding?.run {
        stateRequireFeatureOff.root.isVisible = false
        stateEnabled.root.isVisible = false
        stateNotGranted.root.isVisible = false
        stateCardUnauthorized.root.isVisible = false
        cardUpdatingMessage.isVisible = false
        stateError.root.isVisible = true
        stateError.titleText.text = getString(titleRes)
        stateError.messageText.text = getString(messageRes)
        root.transitionToStart()
    }

    private fun setExchangeStateAsRequireFeatureOff(featureOffState: CytaTiaState.RequiredFeatureOff) = binding?.run {
        stateCardUnauthorized.root.isVisible = false
        stateRequireFeatureOff.root.isVisible = true
        // needsLocationFeature alone decides whether the location link text is shown inside this
        // panel.
        stateRequireFeatureOff.textEnableLocationWithAndroid11.isVisible = featureOffState.needsLocationFeature
        stateEnabled.root.isVisible = false
        stateError.root.isVisible = false
        stateNotGranted.root.isVisible = false
        cardUpdatingMessage.isVisible = false

        // shownDialog is filled in by the Bluetooth and location click handlers. Closing this
        // dialog, by click or cancel, calls dismissDialog.
        featureOffState.shownDialog?.let { alertDialogData ->
            if (parentFragmentManager.findFragmentByTag(TAG_REQUIRED_FEATURE_ERROR_DIALOG) == null) {
                // Shown in the parent fragment manager with this fragment as the callback target,
                // so a click or cancel reaches onDialogClicked or onDialogCancelled with this tag.
                AlertDialogHelper.showTitleMessage(
                    parentFragmentManager,
                    this@CaldaTiaFragment,
                    0,
                    alertDialogData.messageRes,
                    TAG_REQUIRED_FEATURE_ERROR_DIALOG
                )
            }
        }

        // The title and the location link text are fixed resources, rendered again as legacy HTML
        // each time this state is applied.
        stateRequireFeatureOff.titleText.text = Html.fromHtml(
            getString(R.string.touch_exchange_bluetooth_disable_tile_notify_title),
            Html.FROM_HTML_MODE_LEGACY
        )

        stateRequireFeatureOff.textEnableLocationWithAndroid11.text = Html.fromHtml(
            getString(R.string.touch_exchange_enable_bluetooth_with_android11),
            Html.FROM_HTML_MODE_LEGACY
        )
        root.transitionToStart()
    }

    /**
     * Cancelling the API error alert retries detection, the same as clicking it. Tags not listed
     * here are ignored.
     */
    private fun onDialogCancel(tag: String) {
        when (tag) {
            TAG_API_ERROR_ALERT_DIALOG -> {
                viewModel.requestDetection()
            }
            TAG_REQUIRED_FEATURE_ERROR_DIALOG -> {
                viewModel.dismissDialog()
            }
        }
    }

    private fun onDialogClick(tag: String) {
        when (tag) {
            TAG_API_ERROR_ALERT_DIALOG -> viewModel.requestDetection()
            TAG_REQUIRED_FEATURE_ERROR_DIALOG -> viewModel.dismissDialog()
        }
    }

    private fun setIsTouchEnabled(isEnabled: Boolean) = binding?.run {
        // Exactly one of the enabled and disabled icons is visible at a time. The tile turns pale
        // blue when enabled and pale grey otherwise.
        ViewVisibility.setVisibleOrGone(iconCaldaTiaEnabled, isEnabled)
        ViewVisibility.setVisibleOrGone(iconCaldaTiaDisabled, !isEnabled)
        if (isEnabled) {
            caldaTiaTile.setBackgroundResource(R.color.pale_blue)
        } else {
            caldaTiaTile.setBackgroundResource(R.color.pale_gray)
        }
    }

    /**
     * The chosen button (which, withNegative) and the payload are not looked at; any click is
     * routed by tag alone.
     */
    override fun onDialogClicked(tag: String?, payload: Bundle?, which: Int, withNegative: Boolean) {
        // A null tag cannot match either dialog, so it is ignored.
        tag ?: return
        onDialogClick(tag)
    }

    override fun onDialogCancelled(tag: String?, payload: Bundle?) {
        tag ?: return
        onDialogCancel(tag)
    }

    override fun onPause() {
        super.onPause()
        // Detection is switched off whenever the fragment pauses and back on in onResume.
        viewModel.isDetectingStatus.value = false
    }

    override fun onResume() {
        super.onResume()
        actionLogger.logIndex(999002121)
        // Runs on every resume, so coming back from the settings, chat or news screens opened
        // above refreshes the counts, the scheduled events and the location check.
        viewModel.unreadBadgeCountsUseCase.executeWithProgress()
        viewModel.viewModelScope.launch {
            viewModel.reloadScheduledEvent()
        }
        viewModel.isDetectingStatus.value = true
        viewModel.checkLocationSettings(requireActivity())
        airshipUtil.trackScreen(AirshipScreen.HOME.rawValue)
    }

    /**
     * Called with the binding captured when the flow was set up. A null card falls back to
     * CardImage.NoImage, with full opacity and both messages hidden. For example, a card with
     * isUpdating true and isActivated false is drawn at 0.5 alpha and shows only the updating
     * message, because the checks are else-if.
     */
    private fun setMyPrimaryCard(
        binding: FragmentCaldaTiaBinding,
        selectedCard: MyPrimaryCardState?,
    ) {
        val cardImage = selectedCard?.cardImage ?: CardImage.NoImage
        // The load waits for ViewVisibility.doOnGlobalLayout on the card image view; once the load
        // finishes, the image is refitted to its parent.
        ViewVisibility.doOnGlobalLayout(binding.cardContainer.cardImage) {
            cardImageLoader.load(
                cardImage,
                imageView = binding.cardContainer.cardImage.imageView,
                onFinished = {
                    resetMyPrimaryCardImage(binding = binding)
                }
            )
        }
        binding.cardContainer.also { myPrimaryCard ->
            myPrimaryCard.cardImage.alpha =
                if (selectedCard?.isUpdating == true || selectedCard?.isActivated == false) 0.5f else 1.0f
            // Both messages are hidden first so that a message from a previous card state does not
            // linger.
            myPrimaryCard.messageUnderUpdating.isGone = true
            myPrimaryCard.messageNotApproved.isGone = true

            if (selectedCard != null) {
                if (selectedCard.isUpdating) {
                    // card is being updated
                    myPrimaryCard.messageUnderUpdating.isVisible = true
                } else if (!selectedCard.isActivated) {
                    // card is not approved yet
                    myPrimaryCard.messageNotApproved.isVisible = true
                }
            }
        }
    }

    private fun resetMyPrimaryCardImage(binding: FragmentCaldaTiaBinding) {
        binding.cardContainer.cardImage.fitImageToParent(0)
    }

    companion object {
        /**
         * These tags find the alert dialogs in the parent fragment manager and route their
         * callbacks in onDialogClick and onDialogCancel.
         */
        private const val TAG_API_ERROR_ALERT_DIALOG = "TAG_API_ERROR_ALERT_DIALOG"
        private const val TAG_REQUIRED_FEATURE_ERROR_DIALOG = "TAG_REQUIRED_FEATURE_ERROR_DIALOG"
    }

}
