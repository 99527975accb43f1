/*
 * Shows the third onboarding step, where the user picks a job change intention from a radio group
 * and saves it. In onCreate, view model use case results are routed to consumers, and the view
 * model's state is collected while the activity is started. An UNKNOWN intention shows a warning,
 * and a SUCCESS save state finishes the flow. How it finishes depends on the card create mode from
 * the launching intent: capture modes show a popup whose click or cancel opens the QR scan
 * feature, while FRIEND_CARD opens it directly.
 */
package net.dorviria.component.onboarding.ui.talteTec.third

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import taltetec.TalteTecThirdDelayedOrFailedConsumer
import taltetec.TalteTecThirdResultConsumer
import taltetec.TalteTecSaveState as SaveJobChangeIntentionStatusState
import intents.FeatureProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.PopupDialogFragment
import net.dorviria.component.onboarding.databinding.ActivityTalteTecThirdBinding
import app.onboarding5.CardCreateMode
import app.onboarding5.TalteTecProgress
import enums.IntentType as Status
import enums.Timeframe
import app.onboarding.progress.TalteTecProgressBinder
import extensions.toStateSource as observeResults
import usecase.ProgressType

/**
 * プロフィール作成のステップ3の転職意向を選択する画面
 */
class TalteTecThirdActivity : DaggerAppCompatActivity(), AlertDialogFragment.DialogCallbacks,
        DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var viewModelFactory: TalteTecThirdViewModel.Factory
    private val viewModel: TalteTecThirdViewModel by viewModels { viewModelFactory }

    /**
     * Read lazily from the extra that newIntent puts; if the extra is absent, the null cast to a
     * non-null type throws on first access.
     */
    internal val createCardMode by lazy { intent.getSerializableExtra(RECEIVE_KEY_MODE) as CardCreateMode }

    internal val binding by lazy { ActivityTalteTecThirdBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Subscriptions passed to autoDispose join the DisposableGroup delegate and are released
        // together by dispose() in onDestroy.
        viewModel.run {
            observeResults(saveJobChangeIntentionStatusUseCase)
                    .subscribe(TalteTecThirdDelayedOrFailedConsumer(this))
                    .autoDispose()
            observeResults(loadMyCardsUseCase)
                    .subscribe(TalteTecThirdResultConsumer(this))
                    .autoDispose()
            // Marks profile progress as step THIRD, passing the mode this screen was opened with.
            updateFirstProfileProgressUseCase.subscribe(
                    TalteTecProgress(TalteTecProgress.ProfileSettingStep.THIRD, createCardMode))
        }

        // 状態の変化に応じて警告文の表示を切り替え、保存に成功したらプロフィール設定を完了する
        lifecycleScope.launch {
            // Collection restarts on every return to STARTED, so a state still at SUCCESS calls
            // finishProfileSetting again; showFirstProfileFinishPopup guards against that repeat.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (state.jobChangeIntentionStatus) {
                        Status.UNKNOWN -> binding.warningText.visibility = View.VISIBLE
                        else           -> binding.warningText.visibility = View.INVISIBLE
                    }
                    // Only SUCCESS acts here; INIT and FAILED leave the screen unchanged.
                    when (state.saveJobChangeIntentionStatusState) {
                        SaveJobChangeIntentionStatusState.INIT    -> {}
                        SaveJobChangeIntentionStatusState.SUCCESS -> finishProfileSetting()
                        SaveJobChangeIntentionStatusState.FAILED  -> {}
                    }
                }
            }
        }

        // The state is read when the button is clicked, so the most recently checked radio button
        // is the value that gets saved.
        binding.sendActionButton.setOnClickListener {
            viewModel.saveJobChangeIntentionStatusUseCase.execute(
                    viewModel.currentState().jobChangeIntentionStatus,
                    Timeframe.UNKNOWN,
                    ProgressType.DELAYED,
                    true)
        }
        // This listener is the only code in this class that changes the intention, and the warning
        // visibility follows from it through the state collector.
        binding.radioGroupJobChangeIntention.setOnCheckedChangeListener { _, checkedId ->
            val jobChangeIntentionStatus = checkedId.toJobChangeIntentionStatus()
            viewModel.mutableState.value = viewModel.currentState().copy(
                jobChangeIntentionStatus = jobChangeIntentionStatus
            )
        }

        // Sets up the step indicator once, with THIRD as the current step and THREE as the count.
        TalteTecProgressBinder.updateProgressView(
                binding.progress,
                TalteTecProgressBinder.ProgressState(
                        TalteTecProgress.ProfileSettingStep.THIRD,
                        TalteTecProgressBinder.ProgressCount.THREE))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy so that every subscription added in onCreate is released.
        dispose()
    }

    private fun finishProfileSetting() {
        when (createCardMode) {
            CardCreateMode.CAMERA, CardCreateMode.GALLERY, CardCreateMode.SMART_CAPTURE
            -> showFirstProfileFinishPopup()
            CardCreateMode.FRIEND_CARD
            -> startHomeActivity()
        }
    }

    private fun showFirstProfileFinishPopup() {
        // A popup already attached under this tag means one is showing, for example after a
        // restart re-emitted SUCCESS, so a second one is not added.
        if (supportFragmentManager.findFragmentByTag(DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP) != null) {
            return
        }

        val resId = when (createCardMode) {
            CardCreateMode.CAMERA, CardCreateMode.GALLERY -> R.layout.dialog_fragment_after_first_pofile_normal_capture
            CardCreateMode.SMART_CAPTURE  -> R.layout.dialog_fragment_after_first_pofile_smart_capture
            // Not reached from finishProfileSetting, which sends FRIEND_CARD straight to
            // startHomeActivity.
            CardCreateMode.FRIEND_CARD -> throw IllegalStateException()
        }

        val fragment = PopupDialogFragment.create(
                resId,
                R.id.dialog_after_first_profile_ok_button)
        fragment.show(supportFragmentManager, DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP)
    }

    private fun startHomeActivity() {
        // finish() takes this screen off the back stack after the QR scan feature starts.
        startActivity(activityIntentResolver.qrScanFeature.createIntent())
        finish()
    }

    /**
     * No radio id maps to UNKNOWN, so after any button is checked the warning stays hidden; an
     * unrecognized id throws.
     */
    private fun Int.toJobChangeIntentionStatus(): Status {
        return when (this) {
            R.id.button_nothing       -> Status.NOTHING
            R.id.button_someday       -> Status.DO_SOMEDAY
            R.id.button_just_intend   -> Status.JUST_INTEND
            else                      -> throw IllegalStateException()
        }
    }

    override fun onDialogClicked(
            tag: String?,
            data: Bundle?,
            buttonId: Int,
            isChecked: Boolean
    ) {
        // Dialogs with other tags are ignored.
        when (tag) {
            DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP -> {
                startHomeActivity()
            }
        }
    }

    override fun onDialogCancelled(tag: String?, data: Bundle?) {
        when (tag) {
            // Cancelling the popup navigates the same way as pressing its button, so the flow
            // always leaves this screen.
            DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP -> {
                startHomeActivity()
            }
        }
    }

    companion object {
        private const val RECEIVE_KEY_MODE = "RECEIVE_KEY_MODE"
        private const val DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP = "DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP"
        /**
         * Exposed as a static method so Java callers can build the launch intent.
         */
        @JvmStatic
        fun newIntent(context: Context, mode: CardCreateMode): Intent {
            return Intent(context, TalteTecThirdActivity::class.java).apply {
                putExtra(RECEIVE_KEY_MODE, mode)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back presses are consumed by returning true, so the user cannot leave this step with the
        // back key; every other key falls through to the default handling.
        return when (event.keyCode) {
            KeyEvent.KEYCODE_BACK -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }
}
