/*
 * Shows a reminder card for a single news item stored in Realm and lets the user accept or reject
 * it. The companion factories build the launch intent, onCreate looks up the item by the news id
 * extra and hands it to an UpdateRequestCard, and the card's callbacks send the response through
 * CardUpdateRemindSender. The activity's DisposableContainer methods all forward to one
 * DisposableGroup, which onDestroy disposes before closing the injected Realm. When launched from
 * a notification, finish() also opens the splash screen, so every exit path, including the error
 * and response paths, goes back through it.
 */
package net.dorviria.ui.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.actionlog.CardActionLogger
import app.background.CardUpdateRemindSender
import app.cardimage.AppUiUtils
import app.cardimage.ShowToastRunnable
import app.image4.EightImageLoader
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import dagger.android.support.DaggerAppCompatActivity
import intents.FeatureProvider
import io.realm.Realm
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.datasource.realm.entity.RealmNewsItem
import net.dorviria.domain.store.profile.MyProfile
import net.dorviria.ui.splash.SplashActivity
import notifications.NotificationType
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class CardUpdateRemindActivity : DaggerAppCompatActivity(), DisposableContainer {
    /**
     * Every DisposableContainer override below, including the keyed and extension autoDispose
     * forms, forwards to this group, and the card added in onCreate is registered here as a child.
     */
    private val disposableGroup = DisposableGroup()

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var eightImageLoader: EightImageLoader

    @Inject
    lateinit var myProfile: MyProfile

    @Inject
    lateinit var notificationActionLogger: CardActionLogger

    @Inject
    lateinit var realm: Realm

    @Inject
    lateinit var peopleMeUseCase: CardUpdateRemindSender

    override fun add(disposable: Disposable) {
        disposableGroup.addDisposable(disposable)
    }

    override fun addChild(container: DisposableContainer) {
        disposableGroup.addChild(container)
    }

    override fun Disposable.autoDispose() {
        disposableGroup.putDisposable(this)
    }

    override fun dispose(key: String?) {
        disposableGroup.dispose(key)
    }

    override fun add(disposable: Disposable, key: String?) {
        disposableGroup.add(disposable, key)
    }

    override fun Disposable.autoDispose(key: String?) {
        disposableGroup.putKeyedDisposable(this, key)
    }

    /**
     * Forwards a null key, the same call dispose(key) makes when given null.
     */
    override fun dispose() {
        disposableGroup.dispose(null)
    }

    /**
     * The safe cast yields null when the extra is absent or holds another type, and in that case
     * onCreate skips the action log.
     */
    internal val srcNotificationKind: NotificationType? by lazy {
        intent.getSerializableExtra(RECEIVE_KEY_NOTIFICATION_KIND) as? NotificationType
    }

    companion object {

        @JvmStatic
        fun newIntent(context: Context, newsId: String): Intent =
            Intent(context, CardUpdateRemindActivity::class.java)
                .putExtra(RECEIVE_NEWS_ID, newsId)

        /**
         * Adds CLEAR_TOP so an instance already in the task has the activities above it cleared,
         * and marks the launch so finish() routes through the splash screen.
         */
        @JvmStatic
        fun newIntentFromNotification(
            context: Context,
            newsId: String,
            firebaseMessageKind: NotificationType,
        ): Intent =
            newIntent(context, newsId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(RECEIVE_KEY_START_FROM_NOTIFICATION, true)
                .putExtra(RECEIVE_KEY_NOTIFICATION_KIND, firebaseMessageKind)

        const val RECEIVE_NEWS_ID = "RECEIVE_NEWS_ID"
        private const val RECEIVE_KEY_START_FROM_NOTIFICATION = "RECEIVE_KEY_START_FROM_NOTIFICATION"
        const val RECEIVE_KEY_NOTIFICATION_KIND = "RECEIVE_KEY_NOTIFICATION_KIND"
    }

    override fun finish() {
        // The flag is set only by newIntentFromNotification; plain newIntent launches finish
        // normally.
        if (intent.getBooleanExtra(RECEIVE_KEY_START_FROM_NOTIFICATION, false)) {
            startActivity(SplashActivity.newIntent(this))
        }
        super.finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_card_update_remind)

        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolbar)

        srcNotificationKind?.let { notificationActionLogger.logActionForKind(it) }

        AppUiUtils.setActionBarTitleRes(
            supportActionBar,
            true,
            R.string.v8_activity_card_update_request_title
        )

        val newsId = intent.getStringExtra(RECEIVE_NEWS_ID)
        // findFirst returns a managed Realm object or null, and that object stays valid only while
        // the injected Realm is open, which onDestroy closes.
        val newsOpt = realm.where(RealmNewsItem::class.java)
                .equalTo("newsId", newsId).findFirst()

        if (newsOpt == null) {
            val message = getString(R.string.v8_activity_link_request_approval_request_failed_string)
            // The toast is queued on the main looper rather than shown inline, so it runs after
            // onCreate returns even though finish() is called right below.
            Handler(Looper.getMainLooper()).post(ShowToastRunnable(this, message, Toast.LENGTH_SHORT))
            finish()
            return
        }

        addChild(UpdateRequestCard(
            rootView = findViewById(R.id.root),
            myProfile = myProfile,
            newsItem = newsOpt,
            onAccept = {
                peopleMeUseCase.sendResponse(this, CardUpdateRemindSender.ReminderResponse.ACCEPT).let {
                    // The error consumer drops the failure, so on error finish() is not called and
                    // the screen stays open. On success the overridden finish() runs first, so a
                    // notification launch starts the splash screen before the feature intent.
                    it.subscribe(CallbackCompletableObserver(AcceptErrorConsumer.instance, {
                        finish()
                        startActivity(activityIntentResolver.meetingFeature.createTaltaTiaIntent())
                    }))
                }
            },
            onReject = {
                peopleMeUseCase.sendResponse(
                    this,
                    CardUpdateRemindSender.ReminderResponse.REJECT
                ).let {
                    // As with accept, a failure leaves the activity open and only completion
                    // finishes it.
                    it.subscribe(CallbackCompletableObserver(RejectErrorConsumer.instance, {
                        finish()
                    }))
                }
            },
            eightImageLoader = eightImageLoader
        ))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Children added through addChild are disposed before the Realm that backs the card's news
        // item is closed.
        dispose()
        realm.close()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Finishes on the Up button but still returns the superclass result.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A single shared instance serves as the error callback for every accept subscription, and it
     * discards what it receives.
     */
    class AcceptErrorConsumer
        private constructor() : Consumer<Throwable> {
        companion object {
            val instance = AcceptErrorConsumer()
        }

        override fun accept(error: Throwable) {
            // errors are ignored
        }
    }

    /**
     * Shares the same pattern as AcceptErrorConsumer but is used for the reject subscription.
     */
    class RejectErrorConsumer
        private constructor() : Consumer<Throwable> {
        companion object {
            val instance = RejectErrorConsumer()
        }

        override fun accept(error: Throwable) {
            // errors are ignored
        }
    }
}
