/*
 * Drives a settings screen for a profile card's career period and notice comment, all backed by
 * the injected CareerFormInput store. Creating the fragment first runs the clear-settings action;
 * building the view then seeds the comment field from the store, fills the two date labels from
 * the store's career text streams and saves each changed comment back. Tapping a date opens a
 * CareerDateSettingsFragment preloaded with the store's current value, and the done button sends
 * the settings with the camera's auto-crop flag. Rx subscriptions are collected through the
 * DisposableGroup delegate and disposed when the view is destroyed.
 */
package net.dorviria.component.upload_card.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import app.actionlog.ActionLogSink
import app.mention2.setupToolbar
import app.onboarding.career.BackNavigator
import app.onboarding.career.CareerDateSaveActions
import app.onboarding.career.ClearSettingsAction
import app.onboarding.career.CommentSaveActions
import app.onboarding.career.SetCareerFromAction
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import intents.FeatureProvider
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import profile2.CareerFormInput
import net.dorviria.R
import net.dorviria.component.upload_card.databinding.FragmentUploadProfileCardSettingsSecondPastBinding
import net.dorviria.component.upload_card.usecase.SendSettingsProfileCardUseCase
import net.dorviria.domain.capture.CameraResult
import net.dorviria.domain.onboarding.CareerDate
import com.jakewharton.rxbinding4.widget.textChanges

class UploadProfileCardSettingsSecondPastFragment : DaggerFragment(), DisposableContainer by DisposableGroup() {
    companion object {
        @JvmStatic
        fun newInstance(): UploadProfileCardSettingsSecondPastFragment {
            return UploadProfileCardSettingsSecondPastFragment()
        }
    }

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    /**
     * The store is read once for the initial comment and the selected dates, and observed for the
     * formatted date text.
     */
    @Inject
    lateinit var uploadProfileCardSecondSettingsStore: CareerFormInput

    @Inject
    lateinit var cameraResult: CameraResult

    @Inject
    lateinit var sendSettingsProfileCardUseCase: SendSettingsProfileCardUseCase

    @Inject
    lateinit var updateCareerFromUseCase: SetCareerFromAction

    @Inject
    lateinit var updateCareerToUseCase: CareerDateSaveActions

    @Inject
    lateinit var updateNoticeCommentUseCase: CommentSaveActions

    @Inject
    lateinit var initializeUseCase: ClearSettingsAction

    @Inject
    lateinit var actionBarNavigationAction: BackNavigator

    @Inject
    lateinit var actionLogger: ActionLogSink

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate, so it comes before onCreateView reads the store, and it runs again
        // whenever the fragment is recreated.
        initializeUseCase()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentUploadProfileCardSettingsSecondPastBinding.inflate(
        inflater, container, false
    ).apply {
        val fromDate = careerDateArea.fromDate
        val toDate = careerDateArea.toDate
        val commentText = commentArea.commentText
        val doneButton = doneButtonArea.doneButton
        val commentHelpButton = commentArea.commentHelpButton

        toolBar.setupToolbar(
            getString(R.string.registration_profile_card_set_detail),
            this@UploadProfileCardSettingsSecondPastFragment::onToolbarBackClick
        )

        // The text is set before textChanges is subscribed, and RxBinding's textChanges emits the
        // current text on subscription. So the seeded comment is passed to the comment save action
        // once right away.
        commentText.setText(uploadProfileCardSecondSettingsStore.noticeComment)

        fromDate.setOnClickListener { onFromDateClick(it) }

        toDate.setOnClickListener { onToDateClick(it) }

        doneButton.setOnClickListener { onDoneButtonClick(it) }

        commentHelpButton.setOnClickListener { onCommentHelpClick(it) }

        // Each formatted date emitted by the store replaces the label text. The subscription holds
        // the label and the fragment, so it is tied to the view's lifetime.
        uploadProfileCardSecondSettingsStore
            .careerFromText
            .subscribe(FromDateTextSetter(fromDate, this@UploadProfileCardSettingsSecondPastFragment))
            .autoDispose()

        uploadProfileCardSecondSettingsStore
            .careerToText
            .subscribe(ToDateTextSetter(toDate, this@UploadProfileCardSettingsSecondPastFragment))
            .autoDispose()

        // The Editable is copied to a String so that distinctUntilChanged compares text values.
        // For example, "abc" followed by "abc" saves only once.
        commentText.textChanges()
            .map(CharSequenceToStringMapper)
            .distinctUntilChanged()
            .subscribe { updateNoticeCommentUseCase(it) }
            .autoDispose()
    }.run {
        // run swaps the binding for its root view, which is what onCreateView must return.
        root
    }

    internal fun onToolbarBackClick() {
        actionBarNavigationAction.back()
    }

    internal fun onFromDateClick(view: View) {
        val selectedCareerDate = uploadProfileCardSecondSettingsStore.careerFrom
        CareerDateSettingsFragment.show(
            parentFragmentManager,
            selectedCareerDate
        )
    }

    /**
     * Unlike the from-date path, this builds the picker by hand. It tags it "to" and replaces
     * whatever sits in the activity's root content container.
     */
    private fun onToDateClick(view: View) {
        val selectedCareerDate = uploadProfileCardSecondSettingsStore.careerTo
        val fragment = CareerDateSettingsFragment().apply {
            arguments = Bundle().apply {
                putString(
                    "ARGUMENT_KEY_TAG",
                    "to"
                )
                putParcelable("ARGUMENT_KEY_CAREER_DATE", selectedCareerDate)
            }
        }
        parentFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, fragment)
            .commit()
    }

    private fun onDoneButtonClick(view: View) {
        // The action is logged before the send is started.
        actionLogger.logIndex(144010030)
        // The auto-crop flag from the camera result is forwarded unchanged to the send use case.
        val cropped = cameraResult.isAutoCropped
        sendSettingsProfileCardUseCase(cropped)
    }

    private fun onCommentHelpClick(view: View) {
        actionLogger.logStringRes(R.string.action_log_activity_my_page_add_new_card_notice_friend_help)
        val intent = activityIntentResolver
            .qrFeature
            .createWebViewIntent(
                getString(R.string.v8_activity_upload_profile_card_help_title_string),
                getString(R.string.url_notice_comment),
                false
            )
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Disposing here rather than in onDestroy releases the subscriptions that reference views.
        // The next onCreateView subscribes again.
        dispose()
    }

    /**
     * Holds the fragment so that requireContext is resolved at each emission. These emissions stop
     * once the view's subscriptions are disposed.
     */
    private class FromDateTextSetter(
        private val textView: TextView,
        private val fragment: UploadProfileCardSettingsSecondPastFragment
    ) : Consumer<CareerDate> {
        override fun accept(careerDate: CareerDate) {
            textView.text = careerDate.formatWithPlaceholder(
                fragment.requireContext(),
                R.string.v8_activity_upload_profile_card_career_date_from_string
            )
        }
    }

    private class ToDateTextSetter(
        private val textView: TextView,
        private val fragment: UploadProfileCardSettingsSecondPastFragment
    ) : Consumer<CareerDate> {
        override fun accept(careerDate: CareerDate) {
            textView.text = careerDate.formatWithPlaceholder(
                fragment.requireContext(),
                R.string.v8_activity_upload_profile_card_career_date_to_string
            )
        }
    }

    /**
     * A stateless singleton, so the same mapper instance is shared across every view creation.
     */
    private object CharSequenceToStringMapper : Function<CharSequence, String> {
        override fun apply(charSequence: CharSequence): String {
            return charSequence.toString()
        }
    }
}
