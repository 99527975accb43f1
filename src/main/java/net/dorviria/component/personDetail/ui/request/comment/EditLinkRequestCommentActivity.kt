/*
 * Lets the user write a comment for a link request to a person and send it, below that person's
 * header. onCreate binds the header, the send button's enabled state and a character counter to
 * the comment field through binder. It also installs the click handler and watches
 * sendLinkRequestUseCase's state. send picks a path from requestAcceptTypeStore: a direct request
 * carrying the comment, or a handoff to LinkRequestWithEmailActivity. Once the requester's state
 * passes the isTypeD filter, either a completion dialog appears or the screen closes.
 * Subscriptions are released in onDestroy.
 */
package net.dorviria.component.personDetail.ui.request.comment

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred

import app.cardimage.configureActionBarWithTitle
import app.cardimage.isTypeD
import app.cardimage.toStateSource

import app.memo2.PersonLinkRequester

import app.persondetail2.PersonDetailDataSource
import app.persondetail2.PersonDetailFlagSource

import app.person2.ProfileVisibility

import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

import linkrequestdialog.ShouldSentLinkRequestDialogShowUseCase as ShouldSentDialogShowUseCase

import de.hdodenhof.circleimageview.CircleImageView

import app.util4.Preconditions

import option.NoneOption
import option.SomeOption

import personprofile.JobDescriptionCounterConsumer
import personprofile.NonEmptyTextFilter
import personprofile.PersonDetailHeaderHolder
import personprofile.PersonProfileActionSender
import personprofile.PersonProfileHeaderBinder
import personprofile.PersonProfileOnClickHandler
import personprofile.TextLengthMapper

import dagger.android.support.DaggerAppCompatActivity

import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.component.personDetail.ui.request.email.LinkRequestWithEmailActivity
import net.dorviria.domain.person.PersonId
import net.dorviria.R
import io.reactivex.rxjava3.internal.functions.Functions
import com.jakewharton.rxbinding4.widget.textChanges

@StabilityInferred(parameters = 0)
class EditLinkRequestCommentActivity : DaggerAppCompatActivity(),
    PersonProfileActionSender,
    DisposableContainer by DisposableGroup(),
    AlertDialogFragment.DialogCallbacks {

    companion object {
        private const val RECEIVE_KEY_PERSON_ID = "RECEIVE_KEY_PERSON_ID"
    }

    lateinit var requestAcceptTypeStore: PersonDetailDataSource

    /**
     * Read lazily from the launching intent on first access. A missing extra fails in
     * Preconditions.checkNotNull, and a parcelable of another type fails the cast with
     * ClassCastException.
     */
    val personId: PersonId by lazy {
        val parcelableExtra = intent.getParcelableExtra<Parcelable>(RECEIVE_KEY_PERSON_ID)
        Preconditions.checkNotNull(parcelableExtra)
        parcelableExtra as PersonId
    }

    lateinit var binder: PersonDetailHeaderHolder

    lateinit var shouldSentLinkRequestDialogShowStore: PersonDetailFlagSource

    lateinit var shouldSentLinkRequestDialogShowUseCase: ShouldSentDialogShowUseCase

    lateinit var sendLinkRequestUseCase: PersonLinkRequester

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_link_request_comment)
        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolbar)
        configureActionBarWithTitle(supportActionBar)

        // Registers binder with this activity's disposable group before any subscription is
        // attached through it; onDestroy disposes that group.
        addChild(binder)
        val content = findViewById<View>(android.R.id.content)
        val profilePhotoImage = content.findViewById<CircleImageView>(R.id.profilePhotoImage)
        val personNameText = content.findViewById<TextView>(R.id.personNameText)
        val personCompanyText = content.findViewById<TextView>(R.id.personCompanyText)
        val personDetailStore = binder.personDetailHeaderStore

        // the header, the send button state and the comment counter live on the binder's disposables
        with(binder) {
            // startWithItem pushes the current value first, so the header is drawn at once instead
            // of waiting for the store's next change, and distinctUntilChanged skips redraws for
            // an equal value.
            personDetailStore.observe().startWithItem(personDetailStore.getValue()).distinctUntilChanged()
                .subscribe(
                    PersonProfileHeaderBinder(binder, profilePhotoImage, personNameText, personCompanyText),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
                .autoDispose()
        }

        val requestCommentCount = content.findViewById<TextView>(R.id.request_comment_count)
        val requestComment = content.findViewById<TextView>(R.id.request_comment)
        val sendRequest = content.findViewById<View>(R.id.send_request)
        // Assigning the array replaces any filters set in the layout and caps the comment at 300
        // characters.
        requestComment.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(300))

        with(binder) {
            // textChanges emits the current text on subscribe, so the button's enabled state is
            // set immediately from NonEmptyTextFilter and updated only when that result flips.
            requestComment.textChanges().map(NonEmptyTextFilter).distinctUntilChanged()
                .subscribe({ sendRequest.isEnabled = it }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                .autoDispose()

            // With an empty field, startWithItem gives 0 and the initial text also maps to 0, so
            // distinctUntilChanged passes a single 0 to the counter.
            requestComment.textChanges().map(TextLengthMapper).startWithItem(0).distinctUntilChanged()
                .subscribe(JobDescriptionCounterConsumer(requestCommentCount, binder), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                .autoDispose()
        }
        sendRequest.setOnClickListener(
            PersonProfileOnClickHandler(0, requestComment, binder)
        )

        // This subscription sits on the activity's own group rather than on binder, and only
        // states for which isTypeD is true get through.
        toStateSource(sendLinkRequestUseCase)
            .filter { it.isTypeD }
            .subscribe({
                // The flag is read when each state arrives, not once at creation.
                if (shouldSentLinkRequestDialogShowStore.value) {
                    showCompleteDialog()
                } else {
                    finish()
                }
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The negative button passes false to the use case before closing, while the positive one only
     * closes; any other button value throws.
     */
    override fun onDialogClicked(tag: String?, params: Bundle?, which: Int, checked: Boolean) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> {
                shouldSentLinkRequestDialogShowUseCase.subscribe(false)
                finish()
            }
            DialogInterface.BUTTON_POSITIVE -> finish()
            else -> throw IllegalStateException("which: $which")
        }
    }

    /**
     * Cancelling closes the screen without passing anything to
     * shouldSentLinkRequestDialogShowUseCase.
     */
    override fun onDialogCancelled(tag: String?, params: Bundle?) {
        finish()
    }

    override fun send(comment: String) {
        // The when is exhaustive over ProfileVisibility. ALLOW_ALL_USERS sends the comment with no
        // email or result id and leaves the screen open until the requester's state passes the
        // filter. ONLY_FRIENDS drops the comment, opens the email screen and closes this one.
        // UNKNOWN throws.
        when (requestAcceptTypeStore.value) {
            ProfileVisibility.ALLOW_ALL_USERS ->
                sendLinkRequestUseCase.sendLinkRequest(
                    personId = personId,
                    reason = PersonLinkRequester.LinkReason.PERSON_DETAIL,
                    email = NoneOption,
                    message = SomeOption(comment),
                    resultId = NoneOption
                )
            ProfileVisibility.ONLY_FRIENDS -> {
                startActivity(LinkRequestWithEmailActivity.createIntent(this, personId))
                finish()
            }
            ProfileVisibility.UNKNOWN -> throw IllegalStateException()
        }
    }

    /**
     * Taps and cancellation of this dialog are handled by onDialogClicked and onDialogCancelled
     * above, and each of their paths closes the screen.
     */
    private fun showCompleteDialog() {
        AlertDialogFragment
            .Builder().apply {
                titleId = R.string.people_details_card_date_eightuser_exchange_request_comment_dialog
                messageId = R.string.people_details_card_date_eightuser_exchange_request_guide_dialog
                positiveTextId = R.string.common_action_ok
                negativeTextId = R.string.people_details_card_date_eightuser_exchange_request_hide_dialog
            }
            .build()
            .show(supportFragmentManager, "")
    }
}
