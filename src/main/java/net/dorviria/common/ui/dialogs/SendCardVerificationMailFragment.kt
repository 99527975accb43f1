/*
 * A dialog that asks the user to verify a card's email address: when the card's stored address is
 * non-empty it offers to send an activation mail, and otherwise it offers to open the card-edit
 * screen to add one. The companion show puts the card id and two optional action-log payloads into
 * the arguments, and lazy properties read them back. Tapping send runs the use case, whose events
 * onCreate subscribes to through LifecycleObservables. On success the dialog closes and a
 * confirmation naming the address appears; on a SendActivationMailError an error dialog opens, and
 * its OK button closes this dialog through onDialogClicked.
 */
package net.dorviria.common.ui.dialogs

import actionlog.ActionLogger
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import dagger.android.support.DaggerDialogFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import disposables.LifecycleObservables
import intents.FeatureProvider
import javax.inject.Inject
import app.keystore.StoreGetter
import net.dorviria.R
import net.dorviria.common.domain.usecase.profile.SendActivationMailUseCase
import net.dorviria.common.domain.usecase.profile.SendActivationMailUseCase.SendActivationMailError
import net.dorviria.domain.actionlog.ActionData
import net.dorviria.domain.card.CardId
import preconditions.requireNonNullValue
import career.model.AuthAction
import career.model.StringSink
import usecase.ProgressType
import usecase.UseCase
import app.cardimage.UrlOpener
import util.UseCaseStreams

/**
 * DisposableContainer is delegated to one DisposableGroup created with the fragment, so
 * autoDispose in onCreate and dispose in onDestroy work on the same group.
 */
class SendCardVerificationMailFragment : DaggerDialogFragment(), AlertDialogFragment.DialogCallbacks, DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var myCardEmailAddressStoreFactory: StoreGetter<CardId, @JvmSuppressWildcards StringSink>

    @Inject
    lateinit var sendActivationMailUseCase: SendActivationMailUseCase

    /**
     * Read on first access, so arguments must already be set, as show does; requireArguments
     * throws if there are none.
     */
    internal val cardId: CardId by lazy { requireNonNullValue(requireArguments().getParcelable<CardId>(ARGUMENT_KEY_CARD_ID)) }
    /**
     * Null when show was given null, in which case the send click logs nothing.
     */
    private val sendMailActionData by lazy { requireArguments().getParcelable<ActionData>(ARGUMENT_SEND_MAIL_ACTION_DATA) }
    private val editMailActionData by lazy { requireArguments().getParcelable<ActionData>(ARGUMENT_EDIT_MAIL_ACTION_DATA) }
    /**
     * Created once per fragment instance from the card id, and then reused by every branch and
     * callback below.
     */
    internal val myCardEmailAddressStore by lazy { myCardEmailAddressStoreFactory.get(cardId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subscribed in onCreate, before any click can start the use case, so every event from a
        // send reaches this handler.
        LifecycleObservables.bind(this, UseCaseStreams.events(sendActivationMailUseCase).toObservable())
            .subscribe { result ->
                when (result) {
                    is UseCase.UseCaseEvent.SuccessEvent<*> -> {
                        // This dialog is dismissed first, and the confirmation is then shown on
                        // the same parent manager under this fragment's tag.
                        dismiss()
                        AlertDialogFragment.Builder().apply {
                            // The text is formatted with the store's value at the moment of
                            // success, not its value when the dialog opened.
                            this.message = getString(R.string.personal_area_authentication_page_guide_dialog, myCardEmailAddressStore.value)
                            this.positiveTextId = R.string.v8_dialog_button_ok_string
                        }.build().show(parentFragmentManager, tag)
                    }
                    is UseCase.UseCaseEvent.ErrorEvent -> {
                        val throwable = result.throwable
                        // Only SendActivationMailError is marked handled here, and any other error
                        // is left unhandled for other consumers of the event.
                        if (throwable is SendActivationMailError) {
                            // The error is reported by this dialog, so mark it as handled
                            result.handled = true
                            showSendMailErrorDialog(throwable)
                        }
                    }
                    else -> {}
                }
            }
            .autoDispose()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_fragment_send_verification_email, null)

        // An empty value selects the layout with only the add-mail action, and any non-empty value
        // selects the send-mail layout showing that address.
        if (myCardEmailAddressStore.value.isNotEmpty()) {
            layout.bindVerificationMailDialog()
        } else {
            layout.bindEmptyVerificationMailDialog()
        }

        // The help link is wired in both branches.
        layout.findViewById<TextView>(R.id.help).setOnClickListener { UrlOpener.openUrl(requireContext(), getString(R.string.url_verification_email)) }

        return AlertDialog.Builder(requireActivity())
            .setIcon(0)
            .setView(layout)
            .create()
    }

    override fun onDestroy() {
        super.onDestroy()

        dispose()
    }

    override fun onDialogCancelled(dialogKey: String?, arguments: Bundle?) {
        // キャンセルされた場合は何もしない
    }

    /**
     * Only the positive button of the send-error dialog acts. Any other key or button does
     * nothing.
     */
    override fun onDialogClicked(dialogKey: String?, arguments: Bundle?, which: Int, isNeverShowChecked: Boolean) {
        when (dialogKey) {
            DIALOG_KEY_SEND_MAIL_ERROR -> {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> dismiss()
                }
            }
        }
    }

    private fun View.bindVerificationMailDialog() {
        // INVISIBLE hides the unused action but keeps its space in the layout.
        this.findViewById<TextView>(R.id.add_mail).visibility = View.INVISIBLE

        val body = this.findViewById<TextView>(R.id.body)
        body.text = requireContext().getString(R.string.online_card_verified_yet_body, myCardEmailAddressStore.value)

        val sendMail = this.findViewById<TextView>(R.id.send_mail)
        sendMail.setOnClickListener {
            sendMailActionData?.run {
                // toMap keeps the last value when a key appears more than once in params.
                actionLogger.logWithProps(actionId, (params as List<Pair<String, Any>>).toMap())
            }
            // Sends to the address shown in the body. The outcome arrives through the subscription
            // made in onCreate, not here.
            sendActivationMailUseCase.subscribeWithProgress(myCardEmailAddressStore.value, ProgressType.DELAYED)
        }
    }

    private fun View.bindEmptyVerificationMailDialog() {
        this.findViewById<TextView>(R.id.send_mail).visibility = View.INVISIBLE

        val body = this.findViewById<TextView>(R.id.body)
        body.text = requireContext().getString(R.string.online_card_verification_mail_dialog_empty_email_address_body)

        val addMail = this.findViewById<TextView>(R.id.add_mail)
        addMail.setOnClickListener {
            editMailActionData?.run {
                actionLogger.logWithProps(actionId, (params as List<Pair<String, Any>>).toMap())
            }
            // Opens the card-edit screen with the email-for-authentication action, then closes
            // this dialog.
            startActivity(activityIntentResolver.paymentFeature.editCardInfoIntent(cardId, AuthAction.EDIT_EMAIL_ADDRESS_FOR_AUTHENTICATION))
            dismiss()
        }
    }

    private fun showSendMailErrorDialog(throwable: SendActivationMailError) {
        // This when is an expression over Reason, so adding a new reason will not compile until it
        // gets a string here.
        val errorBody = when (throwable.reason) {
            SendActivationMailError.Reason.TOO_OFTEN_CREATING -> R.string.send_verification_email_error_limit_description
            SendActivationMailError.Reason.ILLEGAL_EIGTH_CARD_REGISTRATION -> R.string.send_verification_email_error_illegal_registration_description
        }
        // Passing this fragment and DIALOG_KEY_SEND_MAIL_ERROR routes the button press back to
        // onDialogClicked.
        AlertDialogHelper.showAlert(parentFragmentManager, this, R.string.send_verification_email_error_title, errorBody, R.string.v8_common_ok_string, 0, DIALOG_KEY_SEND_MAIL_ERROR, null)
    }

    companion object {
        const val TAG = "SendCardVerificationMailFragment"
        private const val DIALOG_KEY_SEND_MAIL_ERROR = "DIALOG_KEY_SEND_MAIL_ERROR"

        fun show(
            fragmentManager: FragmentManager,
            cardId: CardId,
            sendMailActionData: ActionData?,
            editMailActionData: ActionData?,
        ) {
            // A new instance is created on each call and shown under TAG, so its arguments are its
            // only input.
            SendCardVerificationMailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGUMENT_KEY_CARD_ID, cardId)
                    putParcelable(ARGUMENT_SEND_MAIL_ACTION_DATA, sendMailActionData)
                    putParcelable(ARGUMENT_EDIT_MAIL_ACTION_DATA, editMailActionData)
                }
            }.show(fragmentManager, TAG)
        }

        private const val ARGUMENT_KEY_CARD_ID = "ARGUMENT_KEY_CARD_ID"
        /**
         * The string values are the bundle keys; they differ from the constant names but must
         * match between show and the lazy readers.
         */
        private const val ARGUMENT_SEND_MAIL_ACTION_DATA = "ARGUMENT_SEND_MAIL_ACTION_ID"
        private const val ARGUMENT_EDIT_MAIL_ACTION_DATA = "ARGUMENT_EDIT_MAIL_ACTION_ID"
    }
}
