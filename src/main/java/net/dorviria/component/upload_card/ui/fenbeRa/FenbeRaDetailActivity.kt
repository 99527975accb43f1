/*
 * Shows one scanned card's detail screen: an injected list adapter, a card image bound from an
 * image store, and a delete action behind a confirmation dialog. The card id, status and scan mode
 * arrive as intent extras written by newIntent and read lazily by the matching properties.
 * Deletion runs in this order: the delete menu item shows the dialog, a positive click starts the
 * use case, and a success state observed since onCreate finishes the activity. Subscriptions are
 * collected through the delegated DisposableGroup and released by dispose() in onDestroy.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import bindings.CardImageConsumer
import app.fenbera.FenbeRaImageBinder
import util.ensureNotNull
import dagger.android.support.DaggerAppCompatActivity
import extensions.configureActionBarWithTitle
import extensions.isSuccess
import extensions.toStateSource
import app.card3.PremiumStatus
import app.card3.ScanMode
import javax.inject.Inject
import intents.FeatureProvider
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.friendCardScan.FenbeRaId
import app.premium.IntentKind
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import rxutil.mapValues
import rxutil.observeOnMainObservable
import app.image2.ScanOcrResultUseCase
import usecase.ProgressType
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * DisposableContainer is delegated to a DisposableGroup made per instance, so addChild and
 * autoDispose here register with this activity's own group.
 */
class FenbeRaDetailActivity : DaggerAppCompatActivity(),
    DisposableContainer by DisposableGroup(),
    AlertDialogFragment.DialogCallbacks,
    FenbeRaDetailItemAdapter.FenbeRaDetailActions {

    companion object {
        private const val RECEIVE_KEY_SCANNED_CARD_ID = "RECEIVE_KEY_SCANNED_CARD_ID"
        private const val RECEIVE_KEY_SCANNED_CARD_STATUS = "RECEIVE_KEY_SCANNED_CARD_STATUS"
        private const val RECEIVE_KEY_SCAN_TYPE = "SCAN_TYPE"

        /**
         * The keys written here must match the ones the lazy properties read.
         */
        fun newIntent(
            context: DaggerAppCompatActivity,
            fenbeRaId: FenbeRaId,
            fenbeRaStatus: PremiumStatus,
            cardScanType: ScanMode,
        ): Intent {
            return Intent(context, FenbeRaDetailActivity::class.java).apply {
                putExtra(RECEIVE_KEY_SCANNED_CARD_ID, fenbeRaId)
                putExtra(RECEIVE_KEY_SCANNED_CARD_STATUS, fenbeRaStatus)
                putExtra(RECEIVE_KEY_SCAN_TYPE, cardScanType)
            }
        }

        /**
         * The same tag is used to show the dialog and to recognise its click in onDialogClicked.
         */
        private const val DIALOG_TAG_DELETE_CONFIRM = "DIALOG_TAG_DELETE_CONFIRM"
    }

    @Inject lateinit var adapter: FenbeRaDetailItemAdapter
    @Inject lateinit var deleteFenbeRaUseCase: ScanOcrResultUseCase
    @Inject lateinit var activityIntentResolver: FeatureProvider
    @Inject lateinit var cardImagesBinder: FenbeRaImageBinder

    /**
     * Read on first use, which in this class is only when a delete is confirmed; a missing extra
     * fails in ensureNotNull rather than later.
     */
    val fenbeRaId: FenbeRaId by lazy {
        val parcelableExtra = intent.getParcelableExtra<Parcelable>(RECEIVE_KEY_SCANNED_CARD_ID)
        ensureNotNull(parcelableExtra)
        parcelableExtra as FenbeRaId
    }

    val fenbeRaStatus: PremiumStatus by lazy {
        // The cast is to a non-null type, so a launch without this extra throws on first access
        // instead of yielding null.
        intent.getSerializableExtra(RECEIVE_KEY_SCANNED_CARD_STATUS) as PremiumStatus
    }

    val cardScanType: ScanMode by lazy {
        intent.getSerializableExtra(RECEIVE_KEY_SCAN_TYPE) as ScanMode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scanned_card_detail)
        val toolBar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolBar)
        configureActionBarWithTitle(supportActionBar, true)

        val recyclerView = findViewById<RecyclerView>(R.id.list)
        recyclerView.adapter = adapter
        addChild(adapter)

        val imageView = findViewById<View>(R.id.card_image)
        // The store's optional values are turned into nullable ones with orNull, so an absent
        // image reaches the consumer as null, and binding happens on the main thread.
        val imageSubscription = cardImagesBinder.imageStore
            .observe()
            .mapValues { it.orNull() }
            .observeOnMainObservable()
            .subscribe(
                CardImageConsumer(cardImagesBinder, imageView),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
        // Inside with(cardImagesBinder), autoDispose registers the image subscription with the
        // binder, which is then added as a child of this activity's group.
        with(cardImagesBinder) { imageSubscription.autoDispose() }
        addChild(cardImagesBinder)

        // Close the screen once the deletion has succeeded.
        deleteFenbeRaUseCase.toStateSource()
            .filter { it.isSuccess() }
            .subscribe(
                { finish() },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
            .autoDispose()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_scanned_card_detail, menu)
        // Returns the superclass result rather than true; the delete item comes from the inflated
        // menu.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The action bar's up button just closes this screen.
            android.R.id.home -> {
                finish()
                true
            }
            R.id.delete -> {
                // Nothing is deleted here; the choice comes back through onDialogClicked.
                buildDeleteConfirm()
                    .build()
                    .show(supportFragmentManager, DIALOG_TAG_DELETE_CONFIRM)
                true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onDialogClicked(tag: String?, bundle: Bundle?, since: Int, message: Boolean) {
        // Only the positive button of this dialog deletes; other buttons and other dialog tags are
        // ignored.
        if (tag == DIALOG_TAG_DELETE_CONFIRM && since == DialogInterface.BUTTON_POSITIVE) {
            deleteUseCaseSubscription()
        }
    }

    /**
     * Success is not handled here: the state stream filtered in onCreate sees it and calls
     * finish().
     */
    private fun deleteUseCaseSubscription() =
        deleteFenbeRaUseCase.subscribe(fenbeRaId, ProgressType.ALL)

    override fun onDialogCancelled(tag: String?, bundle: Bundle?) {
        // Nothing to do.
    }

    /**
     * Called through the adapter's action interface; the key goes unchanged into an intent built
     * by the mail feature with IntentKind.OTHER.
     */
    override fun premiumPromotion(key: String) {
        // The key is forwarded as is.
        startActivity(activityIntentResolver.mailFeature.createIntent(key, IntentKind.OTHER))
    }

    private fun buildDeleteConfirm() =
        AlertDialogFragment.Builder().apply {
            messageId = R.string.card_shooting_navigationbar_delete_guide_dialog
            positiveTextId = R.string.common_action_delete
            negativeTextId = R.string.common_action_cancel
            // The dialog can be dismissed without choosing, and onDialogCancelled then leaves the
            // card in place.
            cancelable = true
        }
}
