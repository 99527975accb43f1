/*
 * Shows a screen for users without premium and logs an action each time its view is created.
 * Tapping the button reads an optional promotion URL from a repository, builds an intent from it
 * through the feature provider's mail feature, starts that intent, and logs the tap. The promotion
 * repository is built only on the first tap, for one fixed transition kind, and reused afterwards.
 */
package net.dorviria.ui.settings.csvDownload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import app.actionlog.ActionLogSink
import app.premium.IntentKind

import intents.FeatureProvider

import javax.inject.Inject

import net.dorviria.R
import net.dorviria.ui.settings.EightSettingsBaseFragment

import transition.kinds.PromotionTransition
import transition.kinds.TransitionStateSource

class CsvDownloadNonPremiumFragment : EightSettingsBaseFragment() {
    @Inject lateinit var actionLogger: ActionLogSink
    @Inject lateinit var premiumPromotionStoreFactory: TransitionStateSource
    @Inject lateinit var intentResolver: FeatureProvider

    /**
     * The repository is created on first access, which only happens inside the click listener, and
     * is then kept for the life of the fragment instance.
     */
    private val premiumPromotionStoreLazy = lazy {
        premiumPromotionStoreFactory.promotionRepository(PromotionTransition.EightTransition.EightTransitionKind.MY_PAGE_DATA_DOWNLOAD)
    }
    private val premiumPromotionStore get() = premiumPromotionStoreLazy.value

    override fun getTitle(): String = getString(R.string.v8_fragment_settings_csv_non_premium_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Because this sits in onCreateView, it is logged again whenever the view is recreated.
        actionLogger.logStringRes(R.string.action_log_csv_download_non_premium_tap_download)

        setHasOptionsMenu(true)

        // setContentView
        val fragmentView = inflater.inflate(R.layout.fragment_csv_download_non_premium, container, false).apply {
            findViewById<View>(R.id.fragment_csv_download_non_premium_button).setOnClickListener {
                // If no promotion value is present, orNull yields null, and createIntent is called
                // with a null URL.
                val promotionUrl = premiumPromotionStore.value.map { url -> url.transitionUrl }.orNull()

                val intent = intentResolver.mailFeature.createIntent(promotionUrl, IntentKind.SETTING_LIST)
                // If startActivity throws, for example ActivityNotFoundException, the tap log
                // below is not written.
                startActivity(intent)

                actionLogger.logStringRes(R.string.action_log_csv_download_non_premium_tap_promote_premium)
            }
        }

        return fragmentView
    }

    /**
     * Home pops the parent back stack and consumes the event. Other items are handled by the base
     * class.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            parentFragmentManager.popBackStack()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
