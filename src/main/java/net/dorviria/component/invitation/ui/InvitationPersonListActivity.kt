/*
 * Shows invitation candidates for a period, lets the user tick single persons or all of them, and
 * sends invitations to the selection after a confirmation dialog. onCreate subscribes to the
 * injected stores so the select-all label, its checkbox icon and the send button stay in sync. It
 * then starts loading the candidates. Row taps and the select-all button go to toggle handlers,
 * and the UI changes only when the observed stores emit. Every subscription and the adapter sit in
 * one DisposableGroup that onDestroy disposes. Dialog results arrive by tag in onDialogClicked,
 * which either finishes the screen or starts the bulk send.
 */
package net.dorviria.component.invitation.ui

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.actionlog.ActionLogSink
import app.cardimage.AppUiUtils
import app.cardimage.EventTypeUtils
import app.cardimage.ShowToastRunnable
import app.invitation.person.AllCandidatesSelectedFlow
import app.invitation.person.CandidatePersonsSource
import app.invitation.person.InvitationCountSource
import app.invitation.person.InvitationPeriodUseCase
import app.invitation.person.SelectAllPersonsHandler
import app.invitation.person.SendInvitationsAction
import app.invitation.person.TogglePersonHandler
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.ui.aldanor.UserListItemBinder2
import dagger.android.support.DaggerAppCompatActivity
import enums.UserRelation
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.person.PersonId
import option.Options
import usecase.ProgressType

@StabilityInferred(parameters = 0)
class InvitationPersonListActivity : DaggerAppCompatActivity(), DisposableContainer, UserListItemBinder2.UserTapListener,
    AlertDialogFragment.DialogCallbacks {

    /**
     * Holds every subscription made through autoDispose, plus the adapter added as a child, so
     * that one dispose() in onDestroy releases them together.
     */
    private val disposableGroup = DisposableGroup()

    @Inject
    lateinit var actionLogger: ActionLogSink

    @Inject
    lateinit var bulkInvitationUseCase: SendInvitationsAction

    @Inject
    lateinit var loadInvitationCandidatePersonsUseCase: InvitationPeriodUseCase

    @Inject
    lateinit var invitationCandidatePersonsStore: CandidatePersonsSource

    @Inject
    lateinit var invitationPersonListAdapter: InvitationPersonListAdapter

    @Inject
    lateinit var selectedPersonCountStore: InvitationCountSource

    @Inject
    lateinit var checkInvitationPersonUseCase: TogglePersonHandler

    @Inject
    lateinit var checkAllInvitationPersonUseCase: SelectAllPersonsHandler

    @Inject
    lateinit var allSelectedStore: AllCandidatesSelectedFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_invitation_person_list)

        setSupportActionBar(findViewById(R.id.tool_bar))
        AppUiUtils.setActionBarTitleRes(supportActionBar, true, R.string.invitation_bulk_request_list_title)

        // Back presses lead to the same close confirmation as the toolbar home button; the screen
        // only finishes once the positive button is handled in onDialogClicked.
        onBackPressedDispatcher.addCallback(this, onBackPressed = {
            showCloseConfirmDialog()
        })

        // Adding the adapter as a child puts its own store subscription under this activity's
        // group, so it is disposed along with the activity.
        addChild(invitationPersonListAdapter)

        findViewById<RecyclerView>(R.id.person_list).adapter = invitationPersonListAdapter

        findViewById<TextView>(R.id.all_select_button).setOnClickListener {
            actionLogger.logIndex(999028001)
            // Sends the negation of the current all-selected value: if everyone is selected the
            // request deselects all, otherwise it selects all.
            checkAllInvitationPersonUseCase.subscribe(!allSelectedStore.value)
        }

        // Only success events of the bulk send reach this block; the toast is posted to the main
        // looper and the screen closes right away.
        EventTypeUtils.successEvents(EventTypeUtils.events(bulkInvitationUseCase))
            .subscribe({
                val text = this@InvitationPersonListActivity.getString(R.string.invitation_bulk_request_list_send_toast_message)
                Handler(Looper.getMainLooper()).post(ShowToastRunnable(this@InvitationPersonListActivity, text, Toast.LENGTH_SHORT))
                finish()
            }).autoDispose()

        // A failed candidate load shows a one-button dialog, and any click on it, handled under
        // DIALOG_TAG_NO_CARDS, closes the screen.
        EventTypeUtils.errorEvents(EventTypeUtils.events(loadInvitationCandidatePersonsUseCase))
            .subscribe({
                showNoCardDialog()
            }).autoDispose()

        // The emitted list is mapped to its size and deduplicated, so the label is rebuilt only
        // when the total changes; 12 followed by 12 is skipped, and 12 followed by 13 updates it.
        invitationCandidatePersonsStore.observe()
            .map {
                it.count()
            }
            .distinctUntilChanged()
            .subscribe {
                findViewById<TextView>(R.id.all_select_button).text = this@InvitationPersonListActivity.getString(
                    R.string.invitation_bulk_request_list_all_select_button, it)
            }.autoDispose()

        // The send button label shows the selected count formatted into the string resource.
        selectedPersonCountStore.observe()
            .subscribe{
                findViewById<Button>(R.id.invitation_button).text =
                    this@InvitationPersonListActivity.getString(R.string.invitation_bulk_request_list_send_button, it)
            }.autoDispose()

        // A second subscription on the same count keeps the button enabled only above zero, so at
        // 0 the send confirmation cannot be opened.
        selectedPersonCountStore.observe()
            .map { it > 0 }
            .subscribe {
                findViewById<Button>(R.id.invitation_button).isEnabled = it
            }.autoDispose()

        allSelectedStore.observe()
            .subscribe {
                findViewById<TextView>(R.id.all_select_button).setCompoundDrawablesWithIntrinsicBounds(
                    if (it) R.drawable.icon_android_checkbox_on_blue else R.drawable.icon_android_checkbox_off_medium_gray,
                    0,
                    0,
                    0,
                )
            }.autoDispose()

        // Starts after all observers above are attached; getParcelableExtra returns null when the
        // extra is missing, and that null is handed to Options.ofNullable.
        loadInvitationCandidatePersonsUseCase.subscribeWithDefaults(
            Options.ofNullable(intent.getParcelableExtra<Parcelable>(RECEIVE_KEY_PERIOD)),
            ProgressType.ALL
        )

        findViewById<TextView>(R.id.invitation_button).setOnClickListener {
            actionLogger.logIndex(999028002)
            showInvitationConfirmDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * personKind is not used; only the id goes to the toggle handler.
     */
    override fun onTapUserListItem(personId: PersonId, personKind: UserRelation) {
        checkInvitationPersonUseCase.subscribe(personId)
    }

    private fun showCloseConfirmDialog() {
        AlertDialogFragment.Builder().apply {
            titleId = R.string.invitation_bulk_request_list_cancel_dialogue_title
            messageId = R.string.invitation_bulk_request_list_cancel_dialogue_description
            positiveTextId = R.string.common_action_ok
            negativeTextId = R.string.common_action_cancel
        }.build()
            .show(supportFragmentManager, DIALOG_TAG_CLOSE_CONFIRM)
    }

    /**
     * The plural form uses the size of the selection at the moment the dialog opens; for 3
     * selected persons the text is chosen for the quantity 3.
     */
    private fun showInvitationConfirmDialog() {
        val message = AppUiUtils.getQuantityText(
            this, R.plurals.invitation_bulk_request_list_send_dialogue_description,
            selectedPersonCountStore.selectedPersons.value.size)

        AlertDialogFragment.Builder().apply {
            titleId = R.string.invitation_bulk_request_list_send_dialogue_title
            this.message = message
            positiveTextId = R.string.common_action_ok
            negativeTextId = R.string.common_action_cancel
        }.build()
            .show(supportFragmentManager, DIALOG_TAG_INVITATION_CONFIRM)
    }

    private fun showNoCardDialog() {
        AlertDialogFragment.Builder().apply {
            messageId = R.string.invitation_bulk_request_list_no_cards_alert_message
            positiveTextId = R.string.common_action_ok
        }.build()
            .show(supportFragmentManager, DIALOG_TAG_NO_CARDS)
    }

    override fun onDialogCancelled(tag: String?, args: Bundle?) {}

    /**
     * Dialogs are told apart by the tag they were shown with. The close and send dialogs act only
     * on the positive button, while any click on the no-cards dialog finishes the screen.
     */
    override fun onDialogClicked(tag: String?, args: Bundle?, which: Int, isChecked: Boolean) {
        when (tag) {
            DIALOG_TAG_CLOSE_CONFIRM -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    finish()
                }
            }

            DIALOG_TAG_INVITATION_CONFIRM -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    bulkInvitationUseCase.subscribe()
                }
            }

            DIALOG_TAG_NO_CARDS -> {
                this.finish()
            }
        }
    }

    /**
     * The home (up) button logs and asks for confirmation instead of navigating directly; other
     * items get the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            actionLogger.logIndex(999028003)
            showCloseConfirmDialog()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Intent extra key for the period passed to the candidate load.
         */
        private const val RECEIVE_KEY_PERIOD = "RECEIVE_KEY_PERIOD"
        private const val DIALOG_TAG_INVITATION_CONFIRM = "DIALOG_TAG_INVITATION_CONFIRM"
        private const val DIALOG_TAG_NO_CARDS = "DIALOG_TAG_NO_CARDS"
        private const val DIALOG_TAG_CLOSE_CONFIRM = "DIALOG_TAG_CLOSE_CONFIRM"
    }

    override fun add(disposable: Disposable) {
        disposableGroup.add(disposable)
    }

    override fun add(disposable: Disposable, group: String?) {
        disposableGroup.add(disposable, group)
    }

    override fun addChild(child: DisposableContainer) {
        disposableGroup.addChild(child)
    }

    override fun dispose(tag: String?) {
        disposableGroup.dispose(tag)
    }

    /**
     * Unkeyed disposables go into the shared group; the keyed variant below files them under a
     * group name so they can be disposed separately.
     */
    override fun Disposable.autoDispose() {
        disposableGroup.putDisposable(this)
    }

    override fun Disposable.autoDispose(group: String?) {
        disposableGroup.putKeyedDisposable(this, group)
    }

    /**
     * Delegates to dispose(null), which is the call onDestroy makes.
     */
    override fun dispose() {
        disposableGroup.dispose(null)
    }
}
