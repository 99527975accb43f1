/*
 * Shows the online card-exchange menu, which has a QR code image with refresh and share buttons, a
 * card-count message, and buttons that lead to QR scanning, user search, nearby search and mail.
 * onCreate starts the URL use case and subscribes to three streams: refresh successes, the message
 * store and the QR code store. Each emission from the QR code store goes through bindQrCode, which
 * enables the buttons and wires them up again. From onResume to onPause, a subscription tagged
 * "resume" turns exchange events into a notification dialog. The refresh confirmation and that
 * notification both report back through onDialogClicked, which tells them apart by fragment tag.
 */
package net.dorviria.component.myPage.ui.exchangeCard

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.app.CardImageLoader
import net.dorviria.app.FeatureFlags
import net.dorviria.app.ShowToastRunnable
import net.dorviria.app.log.ActionLogger
import net.dorviria.base.domain.entity.PersonKind
import net.dorviria.base.requireNotNull
import net.dorviria.base.rx.dispose.AutoDisposable
import net.dorviria.base.rx.dispose.AutoDisposeDelegate
import net.dorviria.base.toObservable
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.data.event.ElvaRenEventDispatcher
import net.dorviria.data.store.exchange.GardaTecMessageStore
import net.dorviria.data.store.exchange.GardaTecQRCodeData
import pririvex.GardaTecQRCodeStore
import net.dorviria.data.user.UserStatusStore
import net.dorviria.domain.person.PersonId
import net.dorviria.navigation.intent.ActivityIntentResolver
import net.dorviria.state.Loaded
import net.dorviria.state.ValueHolder
import net.dorviria.state.ValueUpdate
import net.dorviria.ui.extension.onlySuccess
import net.dorviria.ui.extension.results
import net.dorviria.ui.extension.setUpActionBar
import net.dorviria.usecase.exchange.online.smart.GetSmartExchangeUrlUseCase
import net.dorviria.usecase.exchange.online.smart.RefreshSmartExchangeUrlUseCase

class QRCodeCytaTiaMenuActivity : DaggerAppCompatActivity(), AutoDisposable, AlertDialogFragment.DialogClickListener {

    companion object {
        /**
         * Fragment tag of the refresh confirmation. A positive click under this tag makes
         * onDialogClicked run refreshSmartExchangeUrlUseCase.
         */
        const val DIALOG_REFRESH_URL_AND_QR_CODE = "DIALOG_REFRESH_URL_AND_QR_CODE"

        /**
         * Fragment tag of the exchange notification. The onResume filter also looks up this tag,
         * so only one notification is shown at a time.
         */
        const val DIALOG_TAG_EXCHANGE_NOTIFICATION = "DIALOG_EXCHANGE_NOTIFICATION"

        /**
         * Extras key for the PersonId that travels through the notification dialog to
         * onDialogClicked.
         */
        const val DIALOG_KEY_PERSON_ID = "DIALOG_KEY_PERSON_ID"

        const val DIALOG_KEY_PERSON_KIND = "DIALOG_KEY_PERSON_KIND"

        /**
         * Boolean intent extra read in finish. When it is absent, it counts as false.
         */
        const val RECEIVE_KEY_BACK_TO_MAIN = "RECEIVE_KEY_BACK_TO_MAIN"
    }

    @Inject lateinit var getSmartExchangeUrlUseCase: GetSmartExchangeUrlUseCase

    @Inject lateinit var refreshSmartExchangeUrlUseCase: RefreshSmartExchangeUrlUseCase

    @Inject lateinit var gardaTecQRCodeStore: GardaTecQRCodeStore

    @Inject lateinit var gardaTecMessageStore: GardaTecMessageStore

    @Inject lateinit var actionLogger: ActionLogger

    @Inject lateinit var cardImageLoader: CardImageLoader

    @Inject lateinit var userStatusStore: UserStatusStore

    @Inject lateinit var activityIntentResolver: ActivityIntentResolver

    @Inject lateinit var elvaRenEventDispatcher: ElvaRenEventDispatcher

    @Inject lateinit var feature: FeatureFlags

    /**
     * Holds every subscription made here. The AutoDisposable overrides below forward to it.
     */
    private val autoDisposeDelegate = AutoDisposeDelegate()

    override fun add(disposable: Disposable) {
        autoDisposeDelegate.add(disposable)
    }

    override fun add(disposable: Disposable, tag: String?) {
        autoDisposeDelegate.add(disposable, tag)
    }

    /**
     * Inside the with block, this@autoDispose is the receiving Disposable, not the activity, so
     * the delegate's own extension is applied to the subscription.
     */
    fun Disposable.autoDispose() {
        with(autoDisposeDelegate) { this@autoDispose.autoDispose() }
    }

    /**
     * Tagged variant. onResume registers under "resume" so that onPause can release just that
     * group.
     */
    fun Disposable.autoDispose(tag: String?) {
        with(autoDisposeDelegate) { this@autoDispose.autoDispose(tag) }
    }
    override fun dispose(tag: String?) {
        autoDisposeDelegate.dispose(tag)
    }
    override fun dispose() {
        autoDisposeDelegate.dispose(null)
    }

    fun addChild(child: AutoDisposable) {
        autoDisposeDelegate.addChild(child)
    }

    /**
     * Each close goes through here, including the home button. When the extra is set, the main
     * screen is started before super.finish closes this activity.
     */
    override fun finish() {
        val isBackToMain = intent.getBooleanExtra(RECEIVE_KEY_BACK_TO_MAIN, false)
        if (isBackToMain) {
            // The main intent is built for whatever main screen type the feature flags report.
            startActivity(activityIntentResolver.resolveMain().mainIntent(feature.mainScreenType()))
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code_card_exchange_menu)
        setSupportActionBar(findViewById(R.id.tool_bar))

        supportActionBar.setUpActionBar(true, R.string.online_card_exchange)

        // Starts the URL use case. Its result is not read here.
        getSmartExchangeUrlUseCase.execute()

        // URL更新を監視
        refreshSmartExchangeUrlUseCase.results().onlySuccess().subscribe {
            val context = this@QRCodeCytaTiaMenuActivity

            val message = context.getString(R.string.refresh_url_and_qr_code_toast_message)
            // The toast is posted to a Handler on the main looper, so it runs on the main thread
            // whichever thread the subscription delivers on.
            Handler(Looper.getMainLooper()).post(ShowToastRunnable(context, message))
        }.autoDispose()

        // 名刺枚数のメッセージを表示
        gardaTecMessageStore.observe().subscribe { message ->
            findViewById<TextView>(R.id.message).text =
                    getString(message.stringResId, message.cardCount)
        }.autoDispose()

        // QrCodeの画像を表示
        gardaTecQRCodeStore.observe().subscribe { holder ->
            bindQrCode(holder)
        }.autoDispose()

        // その他画面の初期化
        bindOther()
    }

    /**
     * Maps the holder state onto the UI. For ValueUpdate, both buttons are disabled and the image
     * is cleared. For Loaded, both are enabled, the bitmap is shown and the click listeners are
     * set. For any other holder, the buttons are disabled and the image and listeners are left
     * unchanged.
     */
    private fun bindQrCode(holder: ValueHolder<GardaTecQRCodeData>) {
        val qrCodeImage = findViewById<ImageView>(R.id.qr_code_image)
        val refreshButton = findViewById<ImageView>(R.id.refresh_qr_code_button)
        // One flag drives both buttons, so refresh and share are never enabled unless a QR code
        // value is present.
        val loaded = holder is Loaded<*>
        refreshButton.isEnabled = loaded
        val shareButton = findViewById<TextView>(R.id.share_button)
        shareButton.isEnabled = loaded
        if (holder == ValueUpdate) {
            qrCodeImage.setImageBitmap(null)
        } else if (loaded) {
            // This cast relies on the is Loaded<*> check above.
            val data = (holder as Loaded<GardaTecQRCodeData>).value
            qrCodeImage.setImageBitmap(data.bitmap)

            // Listeners are set again on every Loaded emission, replacing the ones from the
            // previous value.
            refreshButton.setOnClickListener { v: View? ->
                actionLogger.logId(142001005)
                val builder = AlertDialogFragment.Builder()
                builder.title = R.string.refresh_url_and_qr_code_alert_title
                builder.positiveButton = R.string.online_card_exchange__update_qr_url_alert_selection
                builder.negativeButton = R.string.common_action_cancel
                val dialog = builder.build()
                // A positive answer comes back to onDialogClicked under this tag and runs the
                // refresh use case. A success from it then triggers the toast set up in onCreate.
                dialog.show(supportFragmentManager, DIALOG_REFRESH_URL_AND_QR_CODE)
            }

            // This lambda captures the holder of this emission, so sharing always uses the URLs
            // from the most recent Loaded value.
            shareButton.setOnClickListener { view: View? ->
                actionLogger.logId(142001006)

                val qrCodeData = holder.get()
                val ft = supportFragmentManager.beginTransaction()
                val shareMenuFragment = ShareQRCodeOrUrlMenuFragment()

                val bundle = Bundle()
                // Argument keys are literal strings here, not companion constants.
                bundle.putString("RECEIVE_KEY_QR_CODE_URL", qrCodeData.qrCodeUrl)
                bundle.putString(
                        "RECEIVE_KEY_VIRTUAL_CARD_URL",
                        qrCodeData.virtualCardUrl)
                shareMenuFragment.arguments = bundle

                // The share menu fragment is added with an empty tag and no container view.
                ft.add(shareMenuFragment, "").commit()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Releasing only the "resume" group stops notification dialogs while the screen is paused.
        // The onCreate subscriptions keep running.
        dispose("resume")
    }

    override fun onResume() {
        super.onResume()

        // This subscribes again on each resume. Because onPause disposes the previous
        // subscription, subscriptions do not pile up.
        elvaRenEventDispatcher.events().toObservable()
                .filter {
                    // Events that arrive while a notification dialog is still attached are
                    // dropped, not queued.
                    supportFragmentManager.findFragmentByTag(
                            DIALOG_TAG_EXCHANGE_NOTIFICATION) == null
                }
                .subscribe { event ->
                    actionLogger.logId(142001017)
                    showExchangeNotificationDialog(
                            event.message, event.personId, event.kind)
                }.autoDispose(
                "resume")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up button goes through finish, so the back-to-main extra is honored here as
            // well.
            android.R.id.home -> {
                finish()
                true
            }
            R.id.help -> {
                actionLogger.logId(142001004)
                // Opens the help URL from a string resource with ACTION_VIEW.
                startActivity(
                        Intent(Intent.ACTION_VIEW,
                                Uri.parse(getString(R.string.url_online_exchange_help))))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the subscriptions made in onCreate, which onPause leaves running.
        dispose()
    }

    /**
     * Button ids 0 to 3 given to MenuClickListener select its branch: 0 is scan, 1 is search, 2 is
     * nearby and 3 is mail.
     */
    private fun bindOther() {
        // QR名刺交換を開始(ボタン＋説明文)
        findViewById<View>(R.id.qr_code_exchange_button).setOnClickListener(
                MenuClickListener(0, this))

        // ユーザーを検索して名刺交換(ボタン＋説明文)
        findViewById<View>(R.id.search_button).setOnClickListener(MenuClickListener(1, this))

        // 近くの人を検索(ボタン＋説明文)
        findViewById<View>(R.id.nearBy_button).setOnClickListener(MenuClickListener(2, this))

        // メールを開く
        val mailButton = findViewById<View>(R.id.mail_button)
        // Online status is read once at creation. The button does not appear or hide later if the
        // status changes.
        mailButton.visibility = if (userStatusStore.isUserOnline) View.VISIBLE else View.GONE
        findViewById<View>(R.id.mail_button).setOnClickListener(MenuClickListener(3, this))
    }

    /**
     * The person id goes in as a Parcelable and the kind as a Serializable, so onDialogClicked can
     * rebuild the profile intent from the dialog extras.
     */
    private fun showExchangeNotificationDialog(message: String, personId: PersonId,
                                               kind: PersonKind) {
        val builder = AlertDialogFragment.Builder()
        builder.message = message
        val extras = Bundle()
        extras.putParcelable(DIALOG_KEY_PERSON_ID, personId)
        extras.putSerializable(DIALOG_KEY_PERSON_KIND, kind)
        builder.setExtras(extras)
        builder.positiveButton = R.string.card_exchange_QR_code_view_profile
        builder.negativeButton = R.string.common_action_cancel
        val dialog = builder.build()
        dialog.show(supportFragmentManager, DIALOG_TAG_EXCHANGE_NOTIFICATION)
    }

    /**
     * A null tag returns at once. Unknown tags and non-positive buttons fall through and do
     * nothing.
     */
    override fun onDialogClicked(tag: String?, extras: Bundle?, id: Int, isMultiChoice: Boolean) {
        if (tag == null) {
            return
        }
        when (tag) {
            DIALOG_TAG_EXCHANGE_NOTIFICATION -> if (id == DialogInterface.BUTTON_POSITIVE) {
                actionLogger.logId(142001018)
                // Reads back the extras stored by showExchangeNotificationDialog under the
                // companion keys.
                val personId =
                        extras.requireNotNull().getParcelable<PersonId>(DIALOG_KEY_PERSON_ID).requireNotNull()
                // The kind was stored as a PersonKind Serializable, so it is cast back to that
                // type.
                val kind = extras.requireNotNull().getSerializable(DIALOG_KEY_PERSON_KIND) as PersonKind
                startActivity(
                        activityIntentResolver.resolveProfile().profileIntent(
                                personId, kind))
            }
            DIALOG_REFRESH_URL_AND_QR_CODE -> if (id == DialogInterface.BUTTON_POSITIVE) {
                refreshSmartExchangeUrlUseCase.execute()
            }
        }
    }

    /**
     * Cancelling either dialog does nothing.
     */
    override fun onDialogCancelled(tag: String?, extras: Bundle?) {}

    /**
     * Ids 0 to 3 match the buttons wired in bindOther, and any other id throws. The activity must
     * be a QRCodeCytaTiaMenuActivity, since every branch casts to it.
     */
    private class MenuClickListener(private val id: Int, private val activity: Any) : View.OnClickListener {
        override fun onClick(v: View) {
            when (id) {
                0 -> {
                    (activity as QRCodeCytaTiaMenuActivity).actionLogger.logId(142001001)
                    // The scan screen is started through PermissionRequestFragment.launch, not
                    // through startActivity.
                    val intent = Intent(activity, QRCodeScanActivity::class.java)
                    val fm = activity.getSupportFragmentManager()
                    PermissionRequestFragment.launch(intent, fm, null)
                }
                1 -> {
                    (activity as QRCodeCytaTiaMenuActivity).startActivity(
                            activity.activityIntentResolver.resolveSearch().searchIntent())
                }
                2 -> {
                    (activity as QRCodeCytaTiaMenuActivity).startActivity(
                            activity.activityIntentResolver.resolveMain().nearbyIntent())
                }
                3 -> {
                    (activity as QRCodeCytaTiaMenuActivity).startActivity(
                            activity.activityIntentResolver.resolveMail().mailIntent())
                }
                else -> throw NullPointerException()
            }
        }

    }

}
