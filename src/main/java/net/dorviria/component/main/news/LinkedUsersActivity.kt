/*
 * Shows a toolbar and a RecyclerView of users linked to a news item, opened through createIntent
 * with a NewsId and the FirebaseMessageKind of the notification that led here. Both extras are
 * read lazily from the launching intent. onCreate logs the notification kind unless it is NONE,
 * then binds the injected adapter to the list. The adapter is registered as a child of the
 * delegated DisposableGroup, so dispose() in onDestroy releases it with the activity. Tapping a
 * user row, reported through UserTapListener, opens that person's screen.
 */
package net.dorviria.component.main.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import app.actionlog.CardActionLogger
import app.cardimage.AppUiUtils
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.ui.aldanor.UserListItemBinder2
import dagger.android.support.DaggerAppCompatActivity
import enums.UserRelation
import intents.FeatureProvider
import javax.inject.Inject
import json.requireNonNullValue
import net.dorviria.R
import net.dorviria.domain.firebase.FirebaseMessageKind
import net.dorviria.domain.news.NewsId
import net.dorviria.domain.person.PersonId

class LinkedUsersActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup(),
    UserListItemBinder2.UserTapListener {
    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var linkedUserListAdapter: LinkedUserListAdapter

    @Inject
    lateinit var notificationActionLogger: CardActionLogger

    /**
     * Throws through requireNonNullValue when the intent lacks this extra, so the activity should
     * be started via createIntent, which always puts it.
     */
    val newsId: NewsId by lazy { intent.getParcelableExtra<NewsId>(RECEIVE_KEY_NEWS_ID).requireNonNullValue() }
    /**
     * A missing extra yields null, and the cast to a non-null type then throws on first access in
     * onCreate.
     */
    internal val srcNotificationKind: FirebaseMessageKind by lazy { intent.getSerializableExtra(RECEIVE_KEY_NOTIFICATION_KIND) as FirebaseMessageKind }
    /**
     * Lazy so that findViewById runs on first use, which in onCreate comes after setContentView
     * has inflated the layout holding this id.
     */
    private val linkedUserList: RecyclerView by lazy { findViewById<RecyclerView>(R.id.linked_user_list) }

    internal fun linkedUserListOf(): RecyclerView = linkedUserList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_linked_users)
        if (srcNotificationKind != FirebaseMessageKind.NONE) {
            notificationActionLogger.logActionForKind(srcNotificationKind)
        }
        setSupportActionBar(findViewById(R.id.tool_bar))
        AppUiUtils.setActionBarTitleRes(supportActionBar, true, R.string.notification_list_details)
        // Registering the adapter as a child lets the single dispose() call in onDestroy release
        // it together with the group.
        addChild(linkedUserListAdapter)
        linkedUserList.adapter = linkedUserListAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Builds the person screen intent from the tapped row's id and relation and starts it on top
     * of this activity.
     */
    override fun onTapUserListItem(personId: PersonId, personKind: UserRelation) {
        val intent: Intent = activityIntentResolver.paymentFeature.newPersonIntent(personId, personKind)
        startActivity(intent)
    }

    companion object {
        private const val RECEIVE_KEY_NEWS_ID = "RECEIVE_KEY_NEWS_ID"
        private const val RECEIVE_KEY_NOTIFICATION_KIND = "RECEIVE_KEY_NOTIFICATION_KIND"

        fun createIntent(context: Context, newsId: NewsId, firebaseMessageKind: FirebaseMessageKind): Intent {
            return Intent(context, LinkedUsersActivity::class.java)
                .putExtra(RECEIVE_KEY_NEWS_ID, newsId)
                .putExtra(RECEIVE_KEY_NOTIFICATION_KIND, firebaseMessageKind)
        }
    }
}
