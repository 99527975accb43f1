package net.dorviria.component.main.ui.premiumPromote

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.actionlog2.ActionLogger
import app.background.PremiumPromotionJob
import app.cardimage.CountryAddressFormat
import app.environment.EnvironmentConfiguration
import app.premium2.PremiumContractStatusLoader
import app.text.CountryDependentSettings
import app.premium.IntentKind
import dagger.android.support.DaggerAppCompatActivity
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.domain.usecase.premium.PostContractGoogleContractsUseCase
import net.dorviria.common.domain.usecase.premium.PurchaseQueryUseCase
import net.dorviria.common.domain.usecase.setting.LoadLatestPremiumContractStatusUseCase
import usecase.UseCaseExecutor
import user.preferences.TemporaryUserRepository

/**
 * プレミアム訴求画面: the premium promotion page in a WebView. The page comes from the launching
 * intent; without one, the default promotion page under the materials host is shown.
 */
class PremiumPromoteActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var environmentConfiguration: EnvironmentConfiguration

    // The purchase members the app's injector (AppInjectorFactory) fills.
    @Inject lateinit var actionLogger: ActionLogger
    @Inject lateinit var isTemporaryUserStore: TemporaryUserRepository
    @Inject lateinit var countryDependentSettings: CountryDependentSettings
    @Inject lateinit var loadLatestPremiumContractStatusUseCase: LoadLatestPremiumContractStatusUseCase
    @Inject lateinit var postContractGoogleContractsUseCase: PostContractGoogleContractsUseCase
    @Inject lateinit var loadRestoreLatestPremiumContractStatusUseCase: PremiumContractStatusLoader
    @Inject lateinit var reloadPremiumPromotionUseCase: PremiumPromotionJob
    @Inject lateinit var checkAndPostGoogleContractUseCase: PurchaseQueryUseCase
    @Inject lateinit var activityIntentResolver: FeatureProvider
    @Inject lateinit var premiumItems: CountryAddressFormat
    @Inject lateinit var useCaseDispatcher: UseCaseExecutor

    private val promotionPageUrl: Uri? by lazy { lazyValueOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium_promote)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        val titleText = findViewById<TextView>(R.id.titleText)

        val url = promotionPageUrl
            ?: Uri.parse(environmentConfiguration.materialsBaseUrl)
                .buildUpon()
                .appendEncodedPath(getString(R.string.path_premium_promote).trimStart('/'))
                .build()
        findViewById<WebView>(R.id.webView).apply {
            // The title shown is the loaded page's own title.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    titleText.text = view.title
                }
            }
            loadUrl(url.toString())
        }
    }

    companion object {
        private const val KEY_LAUNCH_SOURCE = "KEY_LAUNCH_SOURCE"
        private const val KEY_PROMOTION_PAGE_URL = "KEY_PROMOTION_PAGE_URL"

        /** The promotion page the intent carries, or null when the caller gave none. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun lazyValueOf(activity: PremiumPromoteActivity): Uri? =
            activity.intent.getParcelableExtra(KEY_PROMOTION_PAGE_URL)

        /** Where the screen was opened from. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun createLazyValue(activity: PremiumPromoteActivity): IntentKind? =
            activity.intent.getSerializableExtra(KEY_LAUNCH_SOURCE) as IntentKind?
    }
}
