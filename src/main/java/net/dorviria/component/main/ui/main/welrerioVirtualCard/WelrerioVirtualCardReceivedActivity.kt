/*
 * Shows a received virtual card from the launching intent: a title built from the sender's name,
 * profile icon, name, company, department and title, and the front card image. It also offers a
 * button that passes the card's token id to returnWelrerioVirtualCardUseCase. The appearance of
 * the send button, progress bar and close button all follows one ReturnedCardButtonState stream. A
 * success result from the use case opens a popup, and a ReturnWelrerioVirtualCardException opens
 * an alert. isOnceSendCardButtonTapped is set by the send click, kept across recreation, and read
 * by close() to decide whether to ask for confirmation. Subscriptions made in onCreate are
 * released through dispose() in onDestroy or just before finish().
 */
package net.dorviria.component.main.ui.main.welrerioVirtualCard

import actionlog.ActionLogger
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.cytatia.ReturnedCardButtonState
import app.cytatia.WelrerioTokenHandler
import common.CardImageLoader
import common.error
import viewext.setStartDrawable
import viewext.setVisibleOrGone
import common.state
import common.success
import dagger.android.support.DaggerAppCompatActivity
import de.hdodenhof.circleimageview.CircleImageView
import welrerio.exchange.ExchangeStopUseCase
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.domain.usecase.welrerioVirtualCard.ReturnWelrerioVirtualCardException
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.PopupDialogFragment
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioVirtualCardReceived.ReceivedInfo
import net.dorviria.domain.user.UserIcon
import app.presentation.ProfileIconBinder
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import garrino.toLiveData
import observable.store.StateSource
import util.assertNotNull
import util.joinNonEmpty

/**
 * Delegating DisposableContainer to a DisposableGroup supplies dispose(), which this class calls
 * in onDestroy and before finish().
 */
class WelrerioVirtualCardReceivedActivity :
    DaggerAppCompatActivity(),
    DisposableContainer by DisposableGroup(),
    AlertDialogFragment.DialogCallbacks {
    companion object {
        private const val ARGUMENT_KEY_RECEIVED_INFO = "ARGUMENT_KEY_RECEIVED_INFO"
        /**
         * Bundle key that keeps the tap flag across activity recreation, so a recreated screen
         * still closes without confirmation after a send.
         */
        private const val STATE_KEY_IS_ONCE_SEND_CARD_BUTTON_TAPPED = "STATE_KEY_IS_ONCE_SEND_CARD_BUTTON_TAPPED"
        private const val DIALOG_CLOSE = "DIALOG_CLOSE"
        private const val DIALOG_TAG_RETURNED_CARD = "DIALOG_TAG_RETURNED_CARD"
    }

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var returnedCardButtonStateStore: StateSource<ReturnedCardButtonState>

    @Inject
    lateinit var returnWelrerioVirtualCardUseCase: WelrerioTokenHandler

    @Inject
    lateinit var resetWelrerioVirtualCardUseCase: ExchangeStopUseCase

    @Inject
    lateinit var userIconImageBinder: ProfileIconBinder

    @Inject
    lateinit var cardImageLoader: CardImageLoader

    /**
     * Read lazily on first access, which happens in onCreate through bindReceivedInfo; the extra
     * is checked with assertNotNull and then cast, so an extra of another type fails at the cast.
     */
    internal val receivedInfo by lazy {
        val parcelable = intent.getParcelableExtra<Parcelable>(ARGUMENT_KEY_RECEIVED_INFO)
        assertNotNull(parcelable)
        parcelable as ReceivedInfo
    }
    private val message by lazy { findViewById<TextView>(R.id.message) }
    internal val userIcon by lazy { findViewById<CircleImageView>(R.id.user_icon) }
    internal val name by lazy { findViewById<TextView>(R.id.name) }
    private val companyName by lazy { findViewById<TextView>(R.id.company_name) }
    private val departmentAndTitle by lazy { findViewById<TextView>(R.id.department_and_title) }
    private val cardImage by lazy { findViewById<DorviRiaView>(R.id.card_image) }
    internal val sendCardButton by lazy { findViewById<ConstraintLayout>(R.id.send_card_button) }
    internal val sendCardButtonText by lazy { findViewById<TextView>(R.id.send_card_button_text) }
    private val progress by lazy { findViewById<ProgressBar>(R.id.progress) }
    private val closeButton by lazy { findViewById<View>(R.id.close_button) }
    /**
     * Becomes true on the first send tap and never goes back to false within this instance.
     */
    internal var isOnceSendCardButtonTapped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_welrerio_virtual_card_received)

        // The back button goes through close(), so it gets the same confirmation dialog as the
        // close button.
        onBackPressedDispatcher.addCallback(this) {
            close()
        }

        resetWelrerioVirtualCardUseCase.subscribe()

        // Missing on first launch, so the flag starts false; after recreation it takes the saved
        // value.
        isOnceSendCardButtonTapped =
            savedInstanceState?.getBoolean(STATE_KEY_IS_ONCE_SEND_CARD_BUTTON_TAPPED) ?: false

        bindReceivedInfo(receivedInfo)

        // Each emitted state updates the button, the progress bar and the close button together,
        // so the three always reflect the same state.
        returnedCardButtonStateStore.observe()
            .subscribe { state: ReturnedCardButtonState ->
                bindSendCardButton(state)
                bindProgress(state)
                bindCloseButton(state)
            }
            .autoDispose()

        toLiveData(returnWelrerioVirtualCardUseCase.state.success.toObservable())
            .subscribe {
                val dialog: PopupDialogFragment = PopupDialogFragment.create(
                    R.layout.dialog_fragment_returned_card,
                    R.id.button_ok,
                    messageStrings = emptyMap(),
                )
                dialog.show(supportFragmentManager, DIALOG_TAG_RETURNED_CARD)
            }
            .autoDispose()

        // The alert below is shown with an empty tag, which onDialogClicked matches to no branch,
        // so pressing OK only dismisses it.
        toLiveData(returnWelrerioVirtualCardUseCase.state.error.toObservable())
            .subscribe {
                val throwable = it.throwable
                if (throwable is ReturnWelrerioVirtualCardException) {
                    // Only ReturnWelrerioVirtualCardException is marked silent and shown here with
                    // its own message. Other errors are left unmarked.
                    it.silent = true
                    AlertDialogFragment.Builder().apply {
                        titleId = R.string.common_connection_error_title
                        message = throwable.errorMessage
                        positiveTextId = R.string.common_action_ok
                    }.build()
                        .show(supportFragmentManager, "")
                }
            }
            .autoDispose()

        // Runs on every onCreate, so a recreated activity logs this index again.
        actionLogger.logIndex(142002001)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(STATE_KEY_IS_ONCE_SEND_CARD_BUTTON_TAPPED, isOnceSendCardButtonTapped)
    }

    override fun onDestroy() {
        super.onDestroy()

        // dispose() is also called right before finish() in both closing paths; this call covers
        // destruction by any other route.
        dispose()
    }

    private fun bindReceivedInfo(receivedInfo: ReceivedInfo) {
        message.text =
            receivedInfo.virtualCard.fullName.let {
                // An empty full name selects the no-name title; any other value, even blank
                // spaces, is formatted into the named title.
                if (it == "") {
                    getString(R.string.welrerio_virtual_card_received_title_no_name)
                } else {
                    getString(R.string.welrerio_virtual_card_received_title, it)
                }
            }
        receivedInfo.virtualCard.let {
            // The icon is hidden only when there are no bytes; if bytes exist but BitmapFactory
            // cannot decode them, decodeByteArray returns null, the icon stays visible and falls
            // back to UserIcon.NoImage.
            userIcon.setVisibleOrGone(it.profileImageByteArray != null)
            val bitmap: Bitmap? = it.profileImageByteArray?.let { array -> BitmapFactory.decodeByteArray(array, 0, array.size) }
            userIconImageBinder.bindProfileIcon(
                userIcon,
                bitmap?.let { bmp -> UserIcon.Bitmap(bmp) } ?: UserIcon.NoImage,
                null
            )
        }
        name.text = receivedInfo.virtualCard.fullName
        companyName.text = receivedInfo.virtualCard.companyName
        departmentAndTitle.text = joinNonEmpty(receivedInfo.virtualCard.department, receivedInfo.virtualCard.title, " ")
        // Unlike the profile image, the front image array is used without a null check, and the
        // decoded bitmap is passed on even when decoding yields null.
        val frontCardBitmap =
            BitmapFactory.decodeByteArray(
                receivedInfo.virtualCard.frontCardImageByteArray,
                0,
                receivedInfo.virtualCard.frontCardImageByteArray.size,
            )
        cardImage.setImageBitmap(frontCardBitmap)

        sendCardButton.setOnClickListener {
            actionLogger.logIndex(142002002)
            // The flag is set before the use case runs, so closing skips confirmation even if
            // sending then fails.
            isOnceSendCardButtonTapped = true
            returnWelrerioVirtualCardUseCase(receivedInfo.tokenId)
        }
    }

    private fun bindSendCardButton(state: ReturnedCardButtonState) {
        sendCardButton.isEnabled = state.isEnable
        sendCardButton.setBackgroundResource(state.backgroundResId)
        ContextCompat.getColor(this, state.textColorResId).let {
            sendCardButtonText.setTextColor(it)
        }
        sendCardButtonText.setTypeface(state.typeface)
        // When the state has no text resource, orNull() gives null and the button text is cleared.
        sendCardButtonText.text = state.textResId.orNull()?.let {
            getString(it)
        }
        sendCardButtonText.setStartDrawable(state.drawableResId)
    }

    private fun bindProgress(state: ReturnedCardButtonState) {
        // Because the when has no else branch, it must cover every state; the progress bar is
        // visible only in PROGRESS.
        progress.visibility = when (state) {
            ReturnedCardButtonState.ACTIVE,
            ReturnedCardButtonState.INACTIVE,
            ReturnedCardButtonState.FINISHED -> View.GONE
            ReturnedCardButtonState.PROGRESS -> View.VISIBLE
        }
    }

    private fun bindCloseButton(state: ReturnedCardButtonState) {
        // The close button is disabled only while PROGRESS, which blocks closing through it during
        // a send; the back button still reaches close().
        closeButton.isEnabled = when (state) {
            ReturnedCardButtonState.ACTIVE,
            ReturnedCardButtonState.INACTIVE,
            ReturnedCardButtonState.FINISHED -> true
            ReturnedCardButtonState.PROGRESS -> false
        }
        // The listener is set again on every emission, and each new one replaces the previous one.
        closeButton.setOnClickListener {
            actionLogger.logIndex(142002003)
            close()
        }
    }

    /**
     * Cancelling any dialog, including the close confirmation, leaves the activity open.
     */
    override fun onDialogCancelled(tag: String?, params: Bundle?) {
    }

    override fun onDialogClicked(tag: String?, params: Bundle?, button: Int, isChecked: Boolean) {
        when (tag) {
            // Only the positive button of the close confirmation closes the screen; negative
            // presses and other tags change nothing.
            DIALOG_CLOSE -> if (button == DialogInterface.BUTTON_POSITIVE) {
                dispose()
                finish()
            }
        }
    }

    // Asks for confirmation before closing unless the card has already been sent back.
    internal fun close() {
        // After a send tap the screen closes at once, releasing subscriptions first so no state or
        // result callbacks run during finishing.
        if (isOnceSendCardButtonTapped) {
            dispose()
            finish()
        } else {
            // Before any send tap, a confirmation dialog tagged DIALOG_CLOSE is shown, and its
            // answer is handled in onDialogClicked.
            val dialog = AlertDialogFragment.Builder().apply {
                messageId = R.string.welrerio_virtual_card_received_close_dialog_description
                positiveTextId = R.string.common_action_ok
                negativeTextId = R.string.common_action_cancel
            }.build()
            dialog.show(supportFragmentManager, DIALOG_CLOSE)
        }
    }
}
