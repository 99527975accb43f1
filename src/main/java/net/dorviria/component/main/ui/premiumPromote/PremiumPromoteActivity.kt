package net.dorviria.component.main.ui.premiumPromote

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.actionlog2.ActionLogger
import app.background.PremiumPromotionJob
import app.cardimage.CountryAddressFormat
import app.environment.EnvironmentConfiguration
import app.premium2.PremiumContractStatusLoader
import app.text.CountryDependentSettings
import billing.BillingItem
import billing.BillingResultListener
import billing.DispatchFunction
import billing.purchaseItem
import billing.queryProducts
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import app.premium.IntentKind
import dagger.android.support.DaggerAppCompatActivity
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.domain.usecase.premium.PostContractGoogleContractsUseCase
import net.dorviria.common.domain.usecase.premium.PurchaseQueryUseCase
import net.dorviria.common.domain.usecase.setting.LoadLatestPremiumContractStatusUseCase
import net.dorviria.domain.premiumPromotion.PremiumPromoteException
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import user.preferences.TemporaryUserRepository

/**
 * プレミアム訴求画面: the premium promotion page in a WebView. The page comes from the launching
 * intent; without one, the default promotion page under the materials host is shown. Below it, the
 * premium plans that Google Play offers: a bought plan is posted as a Google contract, the premium
 * status and promotions are reloaded, and the welcome dialog shows.
 */
class PremiumPromoteActivity : DaggerAppCompatActivity(), BillingResultListener,
    PremiumWelcomeDialogFragment.PremiumWelcomeDialogCallback {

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

    private lateinit var billingClient: BillingClient

    /** The plan whose purchase flow was launched last. */
    private var chosenItem: BillingItem? = null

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

        billingClient = BillingClient.newBuilder(this).setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    @Suppress("UNCHECKED_CAST")
                    billingClient.queryProducts(premiumItems.allParts,
                        DispatchFunction(this@PremiumPromoteActivity, 0) as (BillingResult, List<BillingItem>?) -> Unit)
                } else {
                    onBillingItemsLoaded(billingResult, null)
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    override fun onDestroy() {
        billingClient.endConnection()
        super.onDestroy()
    }

    /** The plans that Google Play offers, one button each; without them, the billing error. */
    fun onBillingItemsLoaded(billingResult: BillingResult, billingItems: List<BillingItem>?) {
        val content = findViewById<LinearLayout>(R.id.contentLayout)
        content.removeAllViews()
        if (billingResult.responseCode != BillingResponseCode.OK || billingItems.isNullOrEmpty()) {
            content.addView(TextView(this).apply { setText(R.string.premium_promote_billing_error) })
            return
        }
        billingItems.forEach { item ->
            content.addView(Button(this).apply {
                text = getString(R.string.premium_promote_plan, item.getName(), item.getPrice2())
                setOnClickListener { buy(item) }
            })
        }
    }

    private fun buy(item: BillingItem) {
        chosenItem = item
        try {
            billingClient.purchaseItem(this, item)
        } catch (e: PremiumPromoteException) {
            showBillingError()
        }
    }

    /**
     * The purchase flow's result. A new purchase is posted as a Google contract; a plan that Google
     * Play says is already owned is looked up and posted the same way. Anything else (a cancel, an
     * error) leaves the user as they are.
     */
    override fun onBillingResult(billingResult: BillingResult, purchases: List<*>?) {
        val purchase = purchases?.filterIsInstance<Purchase>()?.firstOrNull()
        when {
            billingResult.responseCode == BillingResponseCode.OK && purchase != null ->
                useCaseDispatcher.execute(postContractGoogleContractsUseCase,
                    postContractGoogleContractsUseCase.singleFor(PostContractGoogleContractsUseCase.Source.CurrentPurchase(purchase)),
                    onSuccess = { loadContractStatus(loadLatestPremiumContractStatusUseCase, purchase.products.first()) },
                    onError = { showBillingError() })
            billingResult.responseCode == BillingResponseCode.ITEM_ALREADY_OWNED -> chosenItem?.getName()?.let { itemId ->
                useCaseDispatcher.execute(checkAndPostGoogleContractUseCase,
                    checkAndPostGoogleContractUseCase.singleFor(billingClient, PurchaseQueryUseCase.PurchaseSource.Buy(itemId)),
                    onSuccess = { if (it.hasPurchase) loadContractStatus(loadRestoreLatestPremiumContractStatusUseCase, itemId) else showBillingError() },
                    onError = { showBillingError() })
            }
        }
    }

    /** Reloads the premium status for the bought plan, then the promotions, and welcomes the new premium user. */
    private fun loadContractStatus(statusUseCase: ParamUseCase<String, LoadLatestPremiumContractStatusUseCase.LoadStatusResult>, itemId: String) {
        useCaseDispatcher.execute(statusUseCase, statusUseCase.singleFor(itemId), onSuccess = {
            useCaseDispatcher.execute(reloadPremiumPromotionUseCase, reloadPremiumPromotionUseCase.single, onSuccess = {
                PremiumWelcomeDialogFragment().show(supportFragmentManager, TAG_WELCOME_DIALOG)
            })
        }, onError = { showBillingError() })
    }

    private fun showBillingError() {
        Toast.makeText(this, R.string.premium_promote_billing_error, Toast.LENGTH_SHORT).show()
    }

    override fun onDialogClosed() {
        finish()
    }

    companion object {
        private const val KEY_LAUNCH_SOURCE = "KEY_LAUNCH_SOURCE"
        private const val KEY_PROMOTION_PAGE_URL = "KEY_PROMOTION_PAGE_URL"
        private const val TAG_WELCOME_DIALOG = "TAG_WELCOME_DIALOG"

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
