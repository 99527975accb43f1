/*
 * Landing screen for a conversion-option ad, built from an LGOAdData that newIntent puts in the
 * intent. onCreate hands the root view, the ad's landing page URL and button title, and
 * userStatusStore to ConversionOptionPresenter, which calls back through the ConversionOptionView
 * methods here to open the help page, an external browser or the confirm page, or to show a
 * not-authorized dialog. The confirm page is started for a result, and an OK result closes this
 * screen too. Disposables gathered through the delegated ChildDisposable are released in
 * onDestroy.
 */
package net.dorviria.component.main.ui.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import dagger.android.support.DaggerAppCompatActivity
import userstatus.UserStatusStore
import actionbar.ActionBarHelper
import logging.ActionLogger
import navigation.ActivityIntentResolver
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogs
import net.dorviria.domain.ad.LGOAdData
import net.dorviria.domain.store.profile.MyProfile
import util.Preconditions
import disposable.ChildDisposable
import disposable.DisposableDelegate

class ConversionOptionLandingActivity : DaggerAppCompatActivity(),
    ChildDisposable by DisposableDelegate(),
    AlertDialogFragment.DialogCallbacks,
    ConversionOptionPresenter.ConversionOptionView {

    /**
     * Required extra: if the ad is missing, checkNotNull fails the first time adData is read,
     * which happens in onCreate.
     */
    private val adData by lazy {
        Preconditions.checkNotNull(intent.getParcelableExtra<LGOAdData>(RECEIVE_KEY_AD_DATA))
    }

    lateinit var activityIntentResolver: ActivityIntentResolver
    lateinit var myProfile: MyProfile
    lateinit var actionLogger: ActionLogger
    lateinit var userStatusStore: UserStatusStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conversion_option_landing)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        ActionBarHelper.setUp(supportActionBar, true, "")

        val rootView = findViewById<View>(android.R.id.content)
        // The presenter instance is not stored here; this activity is passed as its view, so the
        // presenter drives navigation through the overrides below.
        ConversionOptionPresenter(rootView, adData.landingPageURL, adData.applicationButtonTitle, userStatusStore, this)

        // Replaces the empty title set above with the ad's title.
        ActionBarHelper.setUp(supportActionBar, true, adData.title)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirm result of RESULT_OK closes the screen; a cancelled confirm page leaves
        // this screen open.
        if (requestCode == REQUEST_CODE_CONFIRM && resultCode == Activity.RESULT_OK) {
            // Close this screen once the application has been confirmed
            finish()
        }
    }

    override fun openInfoPage() {
        val intentFactory = activityIntentResolver.qrFeature
        val title = getString(R.string.v8_activity_conversion_option_landing_info)
        val contentUrl = getString(R.string.url_conversion_option_help)
        startActivity(intentFactory.createWebViewIntent(title, contentUrl, false))
    }

    override fun openExternalBrowser(url: Uri) {
        startActivity(Intent(Intent.ACTION_VIEW, url))
    }

    override fun openApplicationConfirmPage() {
        val intentFactory = activityIntentResolver.confirmPageIntentFactory()
        startActivityForResult(intentFactory.create(adData), REQUEST_CODE_CONFIRM)
    }

    override fun showUnAuthorizedMessageDialog() {
        AlertDialogs.show(supportFragmentManager,
            null,
            R.string.v8_activity_conversion_option_landing_failed_not_authorized_title,
            R.string.v8_activity_conversion_option_landing_failed_not_authorized_message,
            DIALOG_KEY_NOT_AUTHORIZED)
    }

    /**
     * Clicks and cancels from any dialog, including the not-authorized one, take no action.
     */
    override fun onDialogClicked(tag: String?, args: Bundle?, which: Int, isChecked: Boolean) {
    }

    override fun onDialogCancelled(tag: String?, args: Bundle?) {
    }

    companion object {

        private const val RECEIVE_KEY_AD_DATA = "RECEIVE_KEY_AD_DATA"

        private const val DIALOG_KEY_NOT_AUTHORIZED = "DIALOG_KEY_NOT_AUTHORIZED"

        private const val REQUEST_CODE_CONFIRM = 10

        /**
         * Builds the intent this screen reads, with the ad stored under RECEIVE_KEY_AD_DATA as a
         * Parcelable extra.
         */
        @JvmStatic
        fun newIntent(context: Context, adData: LGOAdData): Intent = Intent(context, ConversionOptionLandingActivity::class.java)
            .putExtra(RECEIVE_KEY_AD_DATA, adData)
    }
}
