/*
 * Screen where the user types a friend's email address to send a link request for one person, then
 * reacts to the request's outcome. onCreate builds a LinkRequestDisposables that loads the
 * person's header and takes this activity as its MessageSender, so the add button eventually calls
 * send with the typed address. Two streams over the send use case's events then branch: a success
 * either shows a completion dialog or closes the screen, and an error classified as an unmatched
 * email shows its own dialog. Subscriptions hang off binder or this activity's delegated
 * DisposableGroup, and onDestroy disposes them.
 */
package net.dorviria.component.personDetail.ui.request.email

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import app.util4.Preconditions
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import javax.inject.Inject
import linkrequest.AddAddressClickListener
import app.ui.linkrequest.LinkRequestDisposables
import app.ui.linkrequest.MailAddressAttentionBinder
import app.ui.linkrequest.MessageSender
import app.ui.linkrequest.NonEmptyTextFilter
import app.ui.linkrequest.PersonNameExtractor
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.domain.person.PersonId
import option.None
import option.Option
import option.Some
import option.someOrNone
import app.persondetail2.PersonDetailFlagSource
import app.persondetail2.PersonDetailRepository
import linkrequestdialog.ShouldSentLinkRequestDialogShowUseCase as ShouldSentDialogShowUseCase
import app.memo2.PersonLinkRequester
import usecase.UseCase
import app.cardimage.AppUiUtils
import app.cardimage.EventTypeUtils
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * Implements DisposableContainer by delegating to a fresh DisposableGroup, so addChild,
 * autoDispose and dispose act on a group owned by this activity alone.
 */
class LinkRequestWithEmailActivity : Hilt_LinkRequestWithEmailActivity(),
    MessageSender,
    AlertDialogFragment.DialogCallbacks,
    DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var sendLinkRequestUseCase: PersonLinkRequester

    @Inject
    lateinit var shouldSentLinkRequestDialogShowUseCase: ShouldSentDialogShowUseCase

    @Inject
    lateinit var shouldSentLinkRequestDialogShowStore: PersonDetailFlagSource

    @Inject
    lateinit var personDetailHeaderStoreFactory: PersonDetailRepository

    lateinit var binder: LinkRequestDisposables

    /**
     * Read lazily from the launching intent on first use, which happens in onCreate. A missing
     * extra fails checkNotNull, and a Parcelable of another type fails the cast with
     * ClassCastException.
     */
    val personId: PersonId by lazy {
        val parcelableExtra = intent.getParcelableExtra<Parcelable>(RECEIVE_KEY_PERSON_ID)
        Preconditions.checkNotNull(parcelableExtra)
        parcelableExtra as PersonId
    }
    /**
     * createIntent stores a null comment, so getStringExtra returns null here for intents built by
     * it.
     */
    val comment: Option<String> by lazy { someOrNone(intent.getStringExtra(RECEIVE_KEY_COMMENT)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_link_request_with_email)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        AppUiUtils.setActionBarTitleRes(
            supportActionBar,
            true,
            R.string.exchange_request_check_friend_mail_address_title
        )

        // Requires personId, so the lazy read of the intent runs at this point.
        binder = LinkRequestDisposables(
            scope = this,
            personDetailHeaderStore = personDetailHeaderStoreFactory.loadPersonDetail(personId),
            messageSender = this
        )

        val view: View = findViewById(android.R.id.content)

        val attention1Text =
            view.findViewById<TextView>(R.id.activity_check_friend_mail_address_attention1_text)
        val attention2Text =
            view.findViewById<TextView>(R.id.activity_check_friend_mail_address_attention2_text)
        // Inside with(binder), binder is the nearest receiver, so autoDispose here ties the
        // subscription to binder rather than to the activity. distinctUntilChanged re-runs the
        // attention binder only when the extracted name changes.
        with(binder) {
            personDetailHeaderStore.observe().map { PersonNameExtractor.apply(it) }.distinctUntilChanged()
                .subscribe(MailAddressAttentionBinder(binder, attention1Text, attention2Text), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                .autoDispose()
        }

        val labelTextView = view.findViewById<EditText>(R.id.activity_check_friend_mail_address_address_text)
        val addButton = view.findViewById<TextView>(R.id.activity_check_friend_mail_address_add_button)
        with(binder) {
            // The !! throws if the layout lacks the address field. textChanges emits the current
            // text on subscribe, so the button's enabled state is set before the first keystroke.
            labelTextView!!.textChanges()
                .map(NonEmptyTextFilter)
                .subscribe(
                    { addButton.isEnabled = it },
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
                .autoDispose()
        }

        addButton.setOnClickListener(AddAddressClickListener(binder, labelTextView))

        // Registers binder in this activity's group, so the dispose call in onDestroy also
        // releases the subscriptions bound to binder.
        addChild(binder)

        // Each call to toStateSource gives a separate stream, subscribed on its own: this one
        // keeps events passing ValidResultFilter, and the next keeps error events.
        EventTypeUtils.toStateSource(sendLinkRequestUseCase)
            .filter(ValidResultFilter)
            .subscribe(
                {
                    // The flag is read when each success arrives. When it is false, the screen
                    // closes without a dialog.
                    if (shouldSentLinkRequestDialogShowStore.value) {
                        showCompleteDialog()
                    } else {
                        finish()
                    }
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            ).autoDispose()

        EventTypeUtils.toStateSource(sendLinkRequestUseCase).filter(SuccessResultFilter).map(ResultCastMapper)
            .subscribe(
                {
                    // An error event without a throwable is skipped by returning from the lambda.
                    // Only UNMATCHED_EMAIL is handled here, and the event is flagged silent after
                    // this screen shows its own dialog.
                    when (PersonLinkRequester.LinkErrorClassifier.classify(it.throwable ?: return@subscribe)) {
                        PersonLinkRequester.LinkError.UNMATCHED_EMAIL -> {
                            showEmailNotMatchedDialog()
                            it.silent = true
                        }
                        else -> {}
                    }
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            ).autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * Called back through MessageSender. The typed address is always wrapped in Some, while the
     * comment is passed through as read from the intent.
     */
    override fun send(email: String) {
        sendLinkRequestUseCase.sendLinkRequest(
            personId = personId,
            reason = PersonLinkRequester.LinkReason.PERSON_DETAIL,
            email = Some(email),
            message = comment,
            resultId = None
        )
    }

    /**
     * The toolbar's up arrow, enabled by the true passed to setActionBarTitleRes, closes the
     * screen instead of navigating up.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showCompleteDialog() {
        AlertDialogFragment.Builder().apply {
            titleId = R.string.people_details_card_date_eightuser_exchange_request_comment_dialog
            messageId = R.string.people_details_card_date_eightuser_exchange_request_guide_dialog
            positiveTextId = R.string.common_action_ok
            negativeTextId = R.string.people_details_card_date_eightuser_exchange_request_hide_dialog
        }
            .build()
            .show(supportFragmentManager, DIALOG_KEY_REQUEST_COMPLETE)
    }

    override fun onDialogClicked(tag: String?, args: Bundle?, which: Int, isChecked: Boolean) {
        when (tag) {
            // OK only closes the screen. The negative button first passes false to the dialog-show
            // use case, then closes. Any other button throws IllegalStateException via error.
            DIALOG_KEY_REQUEST_COMPLETE -> when (which) {
                DialogInterface.BUTTON_POSITIVE -> finish()
                DialogInterface.BUTTON_NEGATIVE -> {
                    shouldSentLinkRequestDialogShowUseCase.subscribe(false)
                    finish()
                }
                else -> error("which: $which")
            }
            // Clicks on the email-mismatch dialog do nothing, so the user stays on this screen and
            // can correct the address.
            DIALOG_KEY_EMAIL_NOT_MATCHED -> { }
            else -> error("tag: $tag")
        }
    }

    override fun onDialogCancelled(tag: String?, args: Bundle?) {
        when (tag) {
            // Dismissing the completion dialog closes the screen without changing the show-dialog
            // setting, just as OK does.
            DIALOG_KEY_REQUEST_COMPLETE -> finish()
            DIALOG_KEY_EMAIL_NOT_MATCHED -> { }
            else -> error("tag: $tag")
        }
    }

    private fun showEmailNotMatchedDialog() {
        AlertDialogHelper.showMessage(
            supportFragmentManager,
            R.string.exchange_request_check_friend_mail_address_error_910_message,
            DIALOG_KEY_EMAIL_NOT_MATCHED
        )
    }

    /**
     * Keeps events that EventTypeUtils.isSuccess accepts.
     */
    private object ValidResultFilter : Predicate<UseCase.UseCaseEvent> {
        override fun test(t: UseCase.UseCaseEvent): Boolean {
            return EventTypeUtils.isSuccess(t)
        }
    }

    /**
     * Despite its name, it passes only ErrorEvent instances, which makes the cast in
     * ResultCastMapper hold.
     */
    private object SuccessResultFilter : Predicate<UseCase.UseCaseEvent> {
        override fun test(t: UseCase.UseCaseEvent): Boolean {
            return t is UseCase.UseCaseEvent.ErrorEvent
        }
    }

    /**
     * Only safe after SuccessResultFilter. Any other event type would throw ClassCastException
     * here.
     */
    private object ResultCastMapper :
        Function<UseCase.UseCaseEvent, UseCase.UseCaseEvent.ErrorEvent> {
        override fun apply(t: UseCase.UseCaseEvent): UseCase.UseCaseEvent.ErrorEvent {
            return t as UseCase.UseCaseEvent.ErrorEvent
        }
    }

    companion object {

        private const val RECEIVE_KEY_PERSON_ID =
            "RECEIVE_KEY_PERSON_ID"

        private const val RECEIVE_KEY_COMMENT =
            "RECEIVE_KEY_COMMENT"

        private const val DIALOG_KEY_REQUEST_COMPLETE =
            "DIALOG_KEY_REQUEST_COMPLETE"

        private const val DIALOG_KEY_EMAIL_NOT_MATCHED =
            "DIALOG_KEY_EMAIL_NOT_MATCHED"

        /**
         * Builds the intent this activity reads. The comment extra is always stored as null, so
         * send receives whatever comment Option someOrNone yields for a null string.
         */
        fun createIntent(context: FragmentActivity, personId: PersonId): Intent {
            return Intent(context, LinkRequestWithEmailActivity::class.java).apply {
                putExtra(RECEIVE_KEY_PERSON_ID, personId)
                putExtra(RECEIVE_KEY_COMMENT, null as String?)
            }
        }
    }
}
