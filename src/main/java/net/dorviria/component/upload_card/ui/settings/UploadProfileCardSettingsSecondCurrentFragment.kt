/*
 * A settings screen that gathers a start date, a notice comment and mail notification options,
 * then sends a profile card. On first creation it runs the injected reset action. onCreateView
 * then wires the views to the injected form state: state streams drive the date label, the address
 * count and the look and visibility of the mail row, while clicks, switch changes and text edits
 * write back through the injected save actions. Every view subscription is registered with
 * autoDispose on the delegated DisposableGroup and released in onDestroyView. Sending goes through
 * a confirmation dialog when selected card ids exist; otherwise it sends directly.
 */
package net.dorviria.component.upload_card.ui.settings

import actionlog.ActionLogger
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.onboarding.career.BackNavigator
import app.onboarding.career.BooleanSaveActions
import app.onboarding.career.CommentSaveActions
import app.onboarding.career.ResetSettingsAction
import app.onboarding.career.SetCareerFromAction
import com.jakewharton.rxbinding4.widget.textChanges
import dagger.android.support.DaggerFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import intents.FeatureProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import java.util.Locale
import javax.inject.Inject
import mycard.UserStatusFlags
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.component.upload_card.databinding.FragmentUploadProfileCardSettingsSecondCurrentBinding
import net.dorviria.component.upload_card.databinding.PartUploadProfileCardSettingsSecondCommentBinding
import net.dorviria.component.upload_card.databinding.PartUploadProfileCardSettingsSecondCurrentDateBinding
import net.dorviria.component.upload_card.databinding.PartUploadProfileCardSettingsSecondCurrentMailBinding
import net.dorviria.component.upload_card.databinding.PartUploadProfileCardSettingsSecondDoneBinding
import net.dorviria.component.upload_card.ui.friend_select.NoticeFriendsSelectActivity
import net.dorviria.component.upload_card.usecase.SendSettingsProfileCardUseCase
import net.dorviria.domain.capture.CameraResult
import option.Option
import profile2.CareerFormInput
import profile2.CareerPosition
import observable.store.StateSource
import observable.store.distinctChanges
import usecase.ProgressType
import viewext.setVisibleOrGone
import app.cardimage.AppUiUtils.setupToolbar

/**
 * Implements DialogCallbacks so that AlertDialogHelper, which receives this fragment as its
 * callback target, reports button clicks back to onDialogClicked.
 */
class UploadProfileCardSettingsSecondCurrentFragment : DaggerFragment(), DisposableContainer by DisposableGroup(), AlertDialogFragment.DialogCallbacks {

    companion object {
        /**
         * Identifies the send confirmation dialog so onDialogClicked can ignore callbacks from
         * dialogs with any other tag.
         */
        private const val DIALOG_TAG_NOTICE_FRIENDS = "DIALOG_TAG_NOTICE_FRIENDS"

        @JvmStatic
        fun newInstance() = UploadProfileCardSettingsSecondCurrentFragment()
    }

    @Inject
    lateinit var initializeUseCase: ResetSettingsAction
    @Inject
    lateinit var uploadProfileCardSecondSettingsStore: CareerFormInput
    @Inject
    lateinit var updateCareerFromUseCase: SetCareerFromAction
    @Inject
    lateinit var updateNoticeCommentUseCase: CommentSaveActions
    @Inject
    lateinit var cameraResult: CameraResult
    @Inject
    lateinit var sendSettingsProfileCardUseCase: SendSettingsProfileCardUseCase
    @Inject
    lateinit var activityIntentResolver: FeatureProvider
    @Inject
    lateinit var actionBarNavigationAction: BackNavigator
    @Inject
    lateinit var selectedCardRegistrationKindStore: StateSource<Option<CareerPosition>>
    @Inject
    lateinit var userStatusStore: UserStatusFlags
    @Inject
    lateinit var updateIsEnableNotificationMail: BooleanSaveActions
    @Inject
    lateinit var actionLogger: ActionLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The reset runs only when there is no saved state, so a recreated fragment does not reset
        // the shared form state a second time.
        if (savedInstanceState == null) {
            initializeUseCase.subscribe()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_upload_profile_card_settings_second_current, container, false)
        val viewBinding = FragmentUploadProfileCardSettingsSecondCurrentBinding.bind(view)
        setupToolbar(viewBinding.toolBar, getString(R.string.registration_profile_card_set_detail)) { actionBarNavigationAction.back() }

        // Mail 設定項目は、日本本社のユーザのみ表示
        val stateSource = selectedCardRegistrationKindStore.distinctChanges()
        // A user counts as Japanese only when the country code equals Locale.JAPAN.country, which
        // is "JP".
        val observable = userStatusStore.observe().map { it.country == Locale.JAPAN.country }
        // combineLatest emits only after both sources have emitted at least once. Until then the
        // mail area keeps the visibility set in its layout.
        Observable.combineLatest(
            stateSource,
            observable.distinctUntilChanged(),
            BiFunction { kind: Option<CareerPosition>, isJapan: Boolean -> Pair(kind, isJapan) })
            .subscribe {
                // For example, CURRENT_MAIN with country "JP" shows the mail area. An empty
                // Option, any other position, or any other country hides it.
                val isVisible = it.first.getOrNull() == CareerPosition.CURRENT_MAIN && it.second
                viewBinding.mailArea.root.setVisibleOrGone(isVisible)
            }.autoDispose()

        setupDoneButton(viewBinding.doneArea)

        setupFromDate(viewBinding.dateArea)

        setupComment(viewBinding.commentArea)
        setupMailButton(viewBinding.mailArea)

        val commentText = viewBinding.commentArea.commentText
        // The stored comment is filled in before subscribing. textChanges emits the current text
        // on subscribe, so this initial value is also passed once to the save action, and
        // distinctUntilChanged drops repeats.
        commentText.setText(uploadProfileCardSecondSettingsStore.noticeComment)
        commentText.textChanges()
            .map { it.toString() }
            .distinctUntilChanged()
            .subscribe { updateNoticeCommentUseCase.subscribe(it) }
            .autoDispose()

        uploadProfileCardSecondSettingsStore.careerFromText
            .subscribe {
                // Every emitted start value is rendered through formatWithPlaceholder, using the
                // string resource given here as its placeholder.
                viewBinding.dateArea.fromDate.text = it.formatWithPlaceholder(requireContext(), R.string.profile_new_business_card_comment_add_usage_start_month_from)
            }.autoDispose()

        val selectAddress = viewBinding.mailArea.selectAddress
        // The badge shows the number of selected friend ids and is refreshed only when the
        // collection actually changes.
        uploadProfileCardSecondSettingsStore.friendIds
            .distinctUntilChanged()
            .subscribe { selectAddress.addressCount.text = it.size.toString() }
            .autoDispose()

        uploadProfileCardSecondSettingsStore.notificationMailEnabled
            .subscribe {
                // While mail is off, the row is disabled so its click listener cannot open the
                // friend picker. Its label and badge switch to the off colour and background.
                selectAddress.root.isEnabled = it
                val color = ContextCompat.getColor(requireContext(), if (it) R.color.very_dark_gray else R.color.gray_button_text)
                selectAddress.selectAddressLabel.setTextColor(color)
                selectAddress.addressCount.background = requireContext().getDrawable(if (it) R.drawable.mail_address_count_background_on else R.drawable.mail_address_count_background_off)
            }.autoDispose()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here ends subscriptions that hold the old view binding. The fragment can
        // outlive its view, and the next onCreateView registers a fresh set.
        dispose()
    }

    private fun setupDoneButton(doneArea: PartUploadProfileCardSettingsSecondDoneBinding) {
        doneArea.doneButton.setOnClickListener { onSendClick(it) }
    }

    private fun setupFromDate(dateArea: PartUploadProfileCardSettingsSecondCurrentDateBinding) {
        dateArea.fromDate.setOnClickListener { openCareerDateSettings(it) }
    }

    private fun setupComment(commentInputArea: PartUploadProfileCardSettingsSecondCommentBinding) {
        commentInputArea.commentHelpButton.setOnClickListener { onNoticeFriendHelpClick() }
    }

    private fun setupMailButton(mailArea: PartUploadProfileCardSettingsSecondCurrentMailBinding) {

        // Each toggle logs an index chosen by the new checked state, then saves that state. Its
        // effect shows up again through the notificationMailEnabled stream.
        mailArea.switchRow.mailSwitch.setOnCheckedChangeListener { button, isChecked ->
            val id = if (isChecked) 144010040 else 144010050
            actionLogger.logIndex(id)
            updateIsEnableNotificationMail.subscribe(isChecked)
        }

        mailArea.selectAddress.root.setOnClickListener { openNoticeFriendsSelect() }

        mailArea.notificationHelpButton.setOnClickListener {
            actionLogger.logIndex(144010070)
            // Opens the mail notification help page in a web view, titled with the shared help
            // title.
            startActivity(activityIntentResolver.qrFeature.createWebViewIntent(getString(R.string.v8_activity_upload_profile_card_help_title_string), getString(R.string.url_notice_comment_mail), false))
        }
    }

    override fun onDialogClicked(dialogTag: String?, bundle: Bundle?, which: Int, isCheckBoxChecked: Boolean) {
        // Only the positive button of the send confirmation dialog triggers sending. Negative,
        // neutral and cancel do nothing.
        if (dialogTag == DIALOG_TAG_NOTICE_FRIENDS && which == DialogInterface.BUTTON_POSITIVE) {
            // This is the same send call as the direct path in onSendClick, with the camera's
            // auto-crop flag and delayed progress.
            sendSettingsProfileCardUseCase.subscribeWithDefaults(cameraResult.isAutoCropped, ProgressType.DELAYED)
        }
    }

    override fun onDialogCancelled(dialogTag: String?, bundle: Bundle?) {
        // Do nothing
    }

    internal fun openCareerDateSettings(view: View) {
        // Passes the currently stored start date so the date dialog opens at that value.
        val fromDate = uploadProfileCardSecondSettingsStore.careerFrom
        CareerDateSettingsFragment.show(parentFragmentManager, fromDate)
    }

    private fun onSendClick(view: View) {
        actionLogger.logIndex(144010030)
        // When selected card ids exist, sending waits for confirmation in the dialog. An empty
        // selection sends at once.
        if (uploadProfileCardSecondSettingsStore.selectedCardIds.isNotEmpty()) {
            AlertDialogHelper.showAlert(
                parentFragmentManager,
                this,
                R.string.v8_activity_upload_profile_card_dialog_send_mail_title_string,
                R.string.v8_activity_upload_profile_card_dialog_send_mail_message_string,
                R.string.v8_activity_upload_profile_card_dialog_send_mail_ok_string,
                R.string.v8_activity_upload_profile_card_dialog_send_mail_cancel_string,
                DIALOG_TAG_NOTICE_FRIENDS, null)
        } else {
            sendSettingsProfileCardUseCase.subscribeWithDefaults(cameraResult.isAutoCropped, ProgressType.DELAYED)
        }
    }

    private fun onNoticeFriendHelpClick() {
        actionLogger.logStringRes(R.string.action_log_activity_my_page_add_new_card_notice_friend_help)
        // Opens the notice comment help page, with the same web view title as the mail help.
        startActivity(activityIntentResolver.qrFeature.createWebViewIntent(getString(R.string.v8_activity_upload_profile_card_help_title_string), getString(R.string.url_notice_comment), false))
    }

    private fun openNoticeFriendsSelect() {
        actionLogger.logIndex(144010060)
        // The friend selection activity is started without extras and without requesting a result.
        startActivity(Intent(requireContext(), NoticeFriendsSelectActivity::class.java))
    }

}
