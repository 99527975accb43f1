/*
 * Shows one settings screen chosen by the SyncSource in the launch intent. onCreate picks the
 * first fragment for that item and places it in the content frame as the back stack root. CSV
 * download depends on premium status, and contacts sync depends on UserStatusChecker.isActive().
 * Later fragments add back stack entries, so home finishes the activity only from the root and
 * otherwise leaves navigation to the fragments.
 */
package net.dorviria.ui.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.cardimage.AppUiUtils
import app.cardimage.UserStatusChecker
import app.settings.SyncSource
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.ui.settings.contactsSync.ContactsSyncDisabledFragment
import net.dorviria.ui.settings.contactsSync.ContactsSyncFragment
import net.dorviria.ui.settings.contactsSync.ContactsSyncSettingFragment
import net.dorviria.ui.settings.csvDownload.CsvDownloadCreateFragment
import net.dorviria.ui.settings.csvDownload.CsvDownloadNonPremiumFragment
import net.dorviria.ui.settings.sns.ConnectFragment
import subscription.SubscriptionStatusSource

class DirectSettingActivity : DaggerAppCompatActivity() {

    companion object {
        /**
         * Intent extra key for the Serializable SyncSource that decides which screen opens.
         */
        private const val RECEIVE_KEY_SETTING_ITEM = "RECEIVE_KEY_SETTING_ITEM"
        private const val TAG_FRAGMENT_DIRECT_SETTING = "TAG_FRAGMENT_DIRECT_SETTING"
    }

    @Inject
    lateinit var premiumStatusStore: SubscriptionStatusSource
    @Inject
    lateinit var feature: UserStatusChecker

    /**
     * Read once, on first access. If the extra is missing, casting null to the non-null SyncSource
     * throws, so every launch must supply it.
     */
    internal val item: SyncSource by lazy {
        intent.getSerializableExtra(RECEIVE_KEY_SETTING_ITEM) as SyncSource
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolbar)
        AppUiUtils.configureActionBarWithTitle(supportActionBar, true)

        // Runs only on a fresh start. After recreation the fragment manager restores the existing
        // fragments and back stack, and replacing here would overwrite the restored screen.
        if (savedInstanceState == null) {
            when (item) {
                SyncSource.EXTERNAL_SERVICE -> replaceFragment(ConnectFragment())
                SyncSource.DATA_DOWNLOAD -> {
                    if (premiumStatusStore.value.isPremium) {
                        replaceFragment(CsvDownloadCreateFragment())
                    } else {
                        replaceFragment(CsvDownloadNonPremiumFragment())
                    }
                }
                SyncSource.CONTACTS_SYNC -> {
                    if (feature.isActive()) {
                        replaceFragment(ContactsSyncFragment())
                    } else {
                        replaceFragment(ContactsSyncDisabledFragment())
                    }
                }
                // Builds two levels. ContactsSyncFragment becomes the root, then the setting
                // fragment replaces it in a back stack transaction, so back or home from the
                // setting returns to ContactsSyncFragment instead of closing the activity.
                SyncSource.CONTACTS_SYNC_SETTING -> {
                    if (feature.isActive()) {
                        replaceFragment(ContactsSyncFragment())
                        supportFragmentManager.beginTransaction().also {
                            // Zero enter and exit animations make the setting screen appear with
                            // no transition at launch. The slide-right pair plays only when it is
                            // popped.
                            it.setCustomAnimations(
                                    0, 0,
                                    R.anim.fragment_slide_right_enter,
                                    R.anim.fragment_slide_right_exit
                            )
                            it.replace(
                                    R.id.activity_settings_content_frame,
                                    ContactsSyncSettingFragment(),
                                    ContactsSyncSettingFragment::class.java.name
                            )
                            it.addToBackStack(null)
                            it.commit()
                        }
                    } else {
                        replaceFragment(ContactsSyncDisabledFragment())
                    }
                }
            }
        }
    }

    /**
     * When the back stack is not empty, home falls through to super, leaving the visible
     * fragment's own handler to pop it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // スタックが無い時のみ対応
        if (item.itemId == android.R.id.home && supportFragmentManager.backStackEntryCount == 0) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * There is no addToBackStack, so the fragment becomes the root and backStackEntryCount stays 0
     * for onOptionsItemSelected.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().also {
            it.replace(R.id.activity_settings_content_frame, fragment, TAG_FRAGMENT_DIRECT_SETTING)
        }.commit()
    }
}
