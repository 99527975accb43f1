/*
 * Shows a dialog that asks the user to verify the e-mail address tied to a card, choosing its
 * layout by whether the stored address is empty. With an address, the user can send a verification
 * mail through SendActivationMailUseCase or open the card-edit screen. Without one, the user can
 * open the card-edit screen or a help URL. onCreate subscribes to the use case's events before any
 * click can start it. A NewCardRequested event replaces this dialog with a guidance message, and a
 * SendActivationMailError event shows an error alert whose OK button closes this dialog as well.
 */
package net.dorviria.component.main.ui.main.home.card_area

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.widget.TextView

import dagger.android.support.DaggerDialogFragment

import javax.inject.Inject

import lib.core.analytics.logging.ActionLogger
import career.model.AuthAction
import lib.core.domain.profile.MyCardEmailAddressStore
import lib.core.domain.profile.runUseCase
import lib.core.domain.usecase.AccountActions.UseCaseEventItem
import lib.core.domain.usecase.ExecutionMode
import lib.core.extension.view.ViewHelper
import lib.core.ui.common.dialog.DialogHelper
import lib.core.ui.navigation.ActivityIntentResolver
import lib.core.util.bindToFragment
import lib.core.util.rx.disposable.AutoDisposable
import lib.core.util.rx.disposable.AutoDisposeDelegate

import net.dorviria.R
import net.dorviria.common.domain.usecase.profile.SendActivationMailUseCase
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.card.CardId

/**
 * Subscriptions marked with autoDispose() in onCreate are released by the dispose() call in
 * onDestroy, which comes from the AutoDisposeDelegate.
 */
class SendCardVerificationMailFragment :
    DaggerDialogFragment(),
    AlertDialogFragment.DialogClickListener,
    AutoDisposable by AutoDisposeDelegate() {

    @Inject
    lateinit var sendActivationMailUseCase: SendActivationMailUseCase
    @Inject
    lateinit var myCardEmailAddressStore: MyCardEmailAddressStore
    @Inject
    lateinit var actionLogger: ActionLogger
    @Inject
    lateinit var activityIntentResolver: ActivityIntentResolver

    /**
     * Read once, on first access, from the fragment arguments. The !! means callers must put a
     * CardId under ARGUMENT_KEY_CARD_ID, or the first click that builds an edit intent throws.
     */
    internal val cardId: CardId by lazy {
        requireArguments().getParcelable<CardId>(ARGUMENT_KEY_CARD_ID)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing in onCreate, ahead of onCreateDialog, means the listener is in place before
        // the send button can run the use case. bindToFragment ties the stream to this fragment.
        ViewHelper.observeEvents(sendActivationMailUseCase)
            .toObservable()
            .bindToFragment(this)
            .subscribe { event ->
                when (event) {
                    is UseCaseEventItem.NewCardRequested -> {
                        // This dialog is dismissed first, then a one-button guidance dialog is
                        // shown on the parent fragment manager with the same tag. Its message
                        // embeds the address as stored when the event arrives.
                        dismiss()
                        val msg = getString(
                            R.string.personal_area_authentication_page_guide_dialog,
                            myCardEmailAddressStore.value
                        )
                        val builder = AlertDialogFragment.Builder()
                        builder.message = msg
                        builder.okButtonTextRes = R.string.v8_dialog_button_ok_string
                        builder.build().show(parentFragmentManager, tag)
                    }
                    is UseCaseEventItem.ErrorEvent -> {
                        val err = event.cause
                        // Only send-mail errors are claimed and shown here. Any other cause leaves
                        // handled untouched.
                        if (err is SendActivationMailUseCase.SendActivationMailError) {
                            event.handled = true
                            showSendMailErrorDialog(err)
                        }
                    }
                }
            }
            .autoDispose()
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_fragment_send_verification_email, null)

        // Both bind methods fill the same layout. Each shows one pair of action views and hides
        // the other, so the layout serves both the address and no-address cases.
        if (myCardEmailAddressStore.value.isNotEmpty()) {
            bindVerificationMailDialog(dialogView)
        } else {
            bindEmptyVerificationMailDialog(dialogView)
        }

        return AlertDialog.Builder(requireActivity())
            .setIcon(0)
            .setView(dialogView)
            .create()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * Only the positive button of the send-mail error alert reacts, and it closes this dialog too.
     * Other keys and buttons are ignored.
     */
    override fun onDialogClicked(key: String?, bundle: Bundle?, which: Int, isCheckBoxChecked: Boolean) {
        when (key) {
            DIALOG_KEY_SEND_MAIL_ERROR -> {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> dismiss()
                }
            }
        }
    }

    override fun onDialogCancelled(key: String?, bundle: Bundle?) {}

    /**
     * Address case: the body shows the stored address. send_mail maps to VerificationClickListener
     * type 0 (send) and edit_mail to type 1 (edit). edit_mail2 and help are hidden.
     */
    private fun bindVerificationMailDialog(dialogView: View) {
        dialogView.findViewById<TextView>(R.id.edit_mail2).also { editMailTextView ->
            editMailTextView.visibility = View.GONE
        }
        dialogView.findViewById<TextView>(R.id.help).also { helpTextView ->
            helpTextView.visibility = View.GONE
        }
        dialogView.findViewById<TextView>(R.id.body).also { bodyTextView ->
            bodyTextView.text = requireContext().getString(
                R.string.online_card_verified_yet_body,
                myCardEmailAddressStore.value
            )
        }
        dialogView.findViewById<TextView>(R.id.send_mail).also { sendMailTextView ->
            sendMailTextView.text = requireContext().getString(
                R.string.online_card_send_verification_email
            )
            sendMailTextView.setOnClickListener(VerificationClickListener(0, this))
        }
        dialogView.findViewById<TextView>(R.id.edit_mail).also { editMailTextView ->
            editMailTextView.text = requireContext().getString(
                R.string.online_card_verification_mail_dialog_edit_wrong_email_address
            )
            editMailTextView.setOnClickListener(VerificationClickListener(1, this))
        }
    }

    /**
     * No-address case: send_mail and edit_mail are hidden. edit_mail2 maps to OptionClickListener
     * type 0 (edit address) and help to type 1 (help URL).
     */
    private fun bindEmptyVerificationMailDialog(dialogView: View) {
        dialogView.findViewById<TextView>(R.id.send_mail).also { sendMailTextView ->
            sendMailTextView.visibility = View.GONE
        }
        dialogView.findViewById<TextView>(R.id.edit_mail).also { editMailTextView ->
            editMailTextView.visibility = View.GONE
        }
        dialogView.findViewById<TextView>(R.id.body).also { bodyTextView ->
            bodyTextView.text = requireContext().getString(
                R.string.online_card_verification_mail_dialog_empty_email_address_body
            )
        }
        dialogView.findViewById<TextView>(R.id.edit_mail2).also { editMailTextView ->
            editMailTextView.text = requireContext().getString(
                R.string.online_card_verification_mail_dialog_setting_email_address
            )
            editMailTextView.setOnClickListener(OptionClickListener(0, this))
        }
        dialogView.findViewById<TextView>(R.id.help).also { helpTextView ->
            helpTextView.text = requireContext().getString(R.string.online_card_verification_help)
            helpTextView.setOnClickListener(OptionClickListener(1, this))
        }
    }

    /**
     * The when covers both Reason values, so each reason picks its own description under a shared
     * title. The key matches the branch in onDialogClicked, which is how OK on this alert also
     * dismisses the fragment.
     */
    private fun showSendMailErrorDialog(error: SendActivationMailUseCase.SendActivationMailError) {
        val message = when (error.reason) {
            SendActivationMailUseCase.SendActivationMailError.Reason.LimitExceeded ->
                R.string.send_verification_email_error_limit_description
            SendActivationMailUseCase.SendActivationMailError.Reason.IllegalRegistration ->
                R.string.send_verification_email_error_illegal_registration_description
        }
        DialogHelper.showAlertDialog(
            fragmentManager = parentFragmentManager,
            requestFragment = this,
            titleRes = R.string.send_verification_email_error_title,
            descriptionRes = message,
            positiveButtonTextRes = R.string.v8_common_ok_string,
            negativeButtonTextRes = 0,
            key = DIALOG_KEY_SEND_MAIL_ERROR,
            dialogClickListener = null
        )
    }

    // type 0: edit the e-mail address, 1: open the help page
    class OptionClickListener(private val type: Int, private val fragment: SendCardVerificationMailFragment) : OnClickListener {

        /**
         * Type 0 logs an action, opens the card-edit screen for this cardId in
         * e-mail-for-authentication mode, and then dismisses. Type 1 opens the help URL and leaves
         * the dialog open.
         */
        override fun onClick(view: View) {
            when (type) {
                0 -> {
                    fragment.actionLogger.logId(999002015)
                    val intent = fragment.activityIntentResolver.paymentFeature.editCardInfoIntent(
                        fragment.cardId, AuthAction.EDIT_EMAIL_ADDRESS_FOR_AUTHENTICATION
                    )
                    fragment.startActivity(intent)
                    fragment.dismiss()
                }
                1 -> {
                    ViewHelper.openUrl(
                        context = fragment.requireContext(),
                        url = fragment.getString(R.string.url_verification_email)
                    )
                }
                else -> throw NullPointerException()
            }
        }
    }

    // type 0: send the verification mail, 1: edit the e-mail address
    class VerificationClickListener(private val type: Int, private val fragment: SendCardVerificationMailFragment) : OnClickListener {

        override fun onClick(view: View) {
            when (type) {
                0 -> {
                    fragment.actionLogger.logId(850010020)
                    // The use case gets the address as stored at click time and runs in DELAYED
                    // mode. The dialog stays open until onCreate's subscriber sees
                    // NewCardRequested and dismisses it.
                    fragment.sendActivationMailUseCase.runUseCase(
                        fragment.myCardEmailAddressStore.value,
                        ExecutionMode.DELAYED
                    )
                }
                1 -> {
                    // Does the same as OptionClickListener type 0 but logs a different action id,
                    // so the two edit entry points can be told apart in the logs.
                    fragment.actionLogger.logId(999002016)
                    val intent = fragment.activityIntentResolver.paymentFeature.editCardInfoIntent(
                        fragment.cardId, AuthAction.EDIT_EMAIL_ADDRESS_FOR_AUTHENTICATION
                    )
                    fragment.startActivity(intent)
                    fragment.dismiss()
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * ARGUMENT_KEY_CARD_ID is the argument key read by cardId. DIALOG_KEY_SEND_MAIL_ERROR links
     * the error alert to its click handling in onDialogClicked.
     */
    companion object {
        const val ARGUMENT_KEY_CARD_ID = "ARGUMENT_KEY_CARD_ID"
        const val DIALOG_KEY_SEND_MAIL_ERROR = "DIALOG_KEY_SEND_MAIL_ERROR"
    }
}
