/*
 * Lets the user send a conversion for an ad and shows the outcome in a dialog. onCreate reads the
 * ad from the intent and fills the screen with the ad message, a clickable privacy-policy link and
 * the user's profile. The OK button starts the conversion use case, and its finished results
 * arrive through a stream built in onCreate. That stream passes a result only while the activity
 * is resumed and only if it is not the last one shown. A success either shows a completed alert or
 * opens a confirm dialog fragment, a failure shows an error alert, and confirming ends the
 * activity with RESULT_OK.
 */
package net.dorviria.component.main.ui.ads

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import functions.Functions
import conversion.SendConversionResultUseCase
import dagger.android.support.DaggerAppCompatActivity
import disposable.ChildDisposable
import disposable.DisposableDelegate
import functions.Consumer
import functions.Predicate
import java.util.regex.Pattern
import javax.inject.Inject
import logging.ActionLogger
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogs
import net.dorviria.domain.ad.LGOAdData
import net.dorviria.domain.store.profile.MyProfile
import observables.PredicateObservable
import observables.ShareObservable
import observables.SubjectObservable
import observers.CallbackObserver
import reactive.Observable
import relay.Relay
import results.UseCaseResults
import streams.FilteredObservable
import usecases.ConversionTiming
import usecases.UseCases.UseCaseResult
import usecases.UseCases.UseCaseResult.UseCaseFailure
import usecases.UseCases.UseCaseResult.UseCaseSuccess
import util.Preconditions
import utils.Subjects

/**
 * Implements both dialog callback interfaces, so the completed alert and the confirm fragment each
 * end in confirmed().
 */
class LeadGenerationOptionApplyActivity : DaggerAppCompatActivity(), ChildDisposable by DisposableDelegate(),
    AlertDialogFragment.DialogCallbacks, net.dorviria.component.main.ui.ads.LeadGenerationOptionApplyConfirmDialogFragment.Actions {

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var sendConversionResultUseCase: SendConversionResultUseCase

    @Inject
    lateinit var myProfile: MyProfile

    /**
     * Read on first access. The cast throws if the extra holds some other Parcelable type.
     */
    private val adData: LGOAdData by lazy {
        val extra = intent.getParcelableExtra<Parcelable>(RECEIVE_KEY_AD_DATA)
        Preconditions.checkNotNull(extra)
        extra as LGOAdData
    }

    /**
     * Gets a value on every onResume, which gives the combined result stream below a fresh
     * emission after the activity returns to the foreground.
     */
    private val resumeSubject: Relay<Unit> = Subjects.create("create(...)")

    /**
     * Compared by identity (!==), so the same result object re-emitted by a later resume event is
     * not shown twice. A separate but equal result object still passes.
     */
    private var lastShownResult: UseCaseResult<*, *>? = null

    private val profileNameText: TextView by lazy { findViewById<TextView>(R.id.profileNameText) }
    private val profileCompanyNameText: TextView by lazy { findViewById<TextView>(R.id.profileCompanyNameText) }
    private val profileMailText: TextView by lazy { findViewById<TextView>(R.id.profileMailText) }
    private val profilePhoneNumberText: TextView by lazy { findViewById<TextView>(R.id.profilePhoneNumberText) }
    private val okButton: Button by lazy { findViewById<Button>(R.id.okButton) }
    private val privacyPolicyMessage: TextView by lazy { findViewById<TextView>(R.id.privacy_policy_message) }
    private val messageText: TextView by lazy { findViewById<TextView>(R.id.messageText) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lead_generation_option_apply)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(2131231003)

        // Only finished results are passed on, each paired with the latest resume event
        val finishedResults = FilteredObservable(
            UseCaseResults.observe(sendConversionResultUseCase),
            ActivityStatePredicate
        )
        // The lambda drops the Unit resume value and passes only the use-case result downstream.
        val results = Observable.combine(
            ShareObservable(finishedResults),
            SubjectObservable(resumeSubject)
        ) { result: UseCaseResult<*, *>, _: Unit -> result }
        // Drops results that arrive while the activity is below RESUMED, and results that were
        // already shown.
        val resumedResults = PredicateObservable(results, Predicate<UseCaseResult<*, *>> {
            lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && it !== lastShownResult
        })
        // Records the result before showing any dialog, so the predicate above rejects it on its
        // next emission.
        val observer = CallbackObserver(
            Consumer<UseCaseResult<*, *>> { result ->
                lastShownResult = result
                when (result) {
                    is UseCaseSuccess -> if (adData.documentUrl == null) {
                        showCompletedDialog()
                    } else {
                        val fragment = LeadGenerationOptionApplyConfirmDialogFragment()
                        fragment.arguments = Bundle().apply { putParcelable(RECEIVE_KEY_AD_DATA, adData) }
                        fragment.show(supportFragmentManager, "")
                    }

                    is UseCaseFailure -> {
                        showErrorDialog()
                    }

                    else -> Unit
                }
            },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        )
        resumedResults.subscribe(observer)
        // Registers the subscription with the delegate, so dispose() in onDestroy cancels it.
        observer.autoDispose()

        // Must run after setContentView, because the lazy view fields call findViewById on first
        // access.
        bind(adData)

        // Without a LinkMovementMethod, the TextView does not forward touches to the ClickableSpan
        // set in setClickableText.
        privacyPolicyMessage.movementMethod = LinkMovementMethod.getInstance()

        profileNameText.text = myProfile.fullName
        profileCompanyNameText.text = myProfile.companyName
        profileMailText.text = myProfile.email
        profilePhoneNumberText.text = myProfile.companyPhoneNumber
    }

    override fun onResume() {
        super.onResume()
        // Pushes the resume event after super.onResume.
        resumeSubject.accept(Unit)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button finishes without setting a result.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only the completed alert ends the activity. Clicking the error alert leaves the screen open,
     * so OK can be pressed again.
     */
    override fun onDialogClicked(key: String?, extra: Bundle?, whichButton: Int, dontRemind: Boolean) {
        if (key == DIALOG_KEY_COMPLETED) confirmed()
    }

    override fun onDialogCancelled(key: String?, extra: Bundle?) {
    }

    /// [LeadGenerationOptionApplyConfirmDialogFragment.Actions] の実装
    override fun confirmed() {
        // RESULT_OK is set only here, on either confirmation path.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    private fun bind(data: LGOAdData) {
        okButton.setOnClickListener { onOkButtonClicked(data) }
        // The advertiser name is filled into the formatted message string.
        messageText.text = getString(R.string.v8_activity_lead_generation_option_apply_message, data.advertiser)

        val link = getString(R.string.v8_activity_lead_generation_option_apply_privacy_policy_link)
        // The matched link text opens privacyPolicyUrl with ACTION_VIEW.
        setClickableText(privacyPolicyMessage, link) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.privacyPolicyUrl)))
        }
    }

    private fun onOkButtonClicked(data: LGOAdData) {
        // Returns nothing here. The outcome arrives through the result stream subscribed in
        // onCreate.
        sendConversionResultUseCase.sendConversion(data, ConversionTiming.DELAYED)
    }

    private fun setClickableText(textView: TextView, link: String, action: (view: View) -> Unit) {
        // The link string is compiled as a regular expression. Only its first match gets styled,
        // and if nothing matches the text is left as it is.
        val pattern = Pattern.compile(link)
        val matcher = pattern.matcher(textView.text)
        if (matcher.find()) {
            val spannableString = SpannableString(textView.text)
            val boldSpan = StyleSpan(Typeface.BOLD)
            // The bold, color and clickable spans all cover the same matched range.
            spannableString.setSpan(boldSpan, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            val linkColorSpan = ForegroundColorSpan(ContextCompat.getColor(textView.context, R.color.eight_blue))
            spannableString.setSpan(linkColorSpan, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    action(view)
                }

                // Skipping the default drawing keeps ClickableSpan from applying the link color
                // and underline, so the ForegroundColorSpan color shows instead.
                override fun updateDrawState(ds: TextPaint) {
                    // 何もしない
                }
            }
            spannableString.setSpan(clickableSpan, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            textView.text = spannableString
        }
    }

    /**
     * Lets only finished use-case results through, so intermediate states never reach the dialogs.
     */
    private object ActivityStatePredicate : Predicate<UseCaseResult<*, *>> {

        override fun test(results: UseCaseResult<*, *>): Boolean {
            return UseCaseResults.isFinished(results)
        }

    }

    /**
     * The DIALOG_KEY_COMPLETED key is what lets onDialogClicked tell this alert apart and call
     * confirmed().
     */
    private fun showCompletedDialog() {
        AlertDialogs.show(
            supportFragmentManager, null,
            R.string.v8_activity_conversion_option_landing_completed_title,
            R.string.v8_activity_conversion_option_landing_completed_message,
            DIALOG_KEY_COMPLETED
        )
    }

    /**
     * Uses DIALOG_KEY_ERROR, which onDialogClicked ignores.
     */
    private fun showErrorDialog() {
        AlertDialogs.show(
            supportFragmentManager, null,
            R.string.v8_dialog_title_error_string,
            R.string.v8_fragment_settings_setting_company_connection_error,
            DIALOG_KEY_ERROR
        )
    }

    companion object {
        /**
         * The same key is used for the incoming intent extra and for the confirm fragment's
         * argument bundle.
         */
        private const val RECEIVE_KEY_AD_DATA = "RECEIVE_KEY_AD_DATA"
        private const val DIALOG_KEY_COMPLETED = "DIALOG_KEY_COMPLETED"
        private const val DIALOG_KEY_ERROR = "DIALOG_KEY_ERROR"
    }
}
