/*
 * Screen for changing the publicity of one feed post. The post id arrives as an intent extra, the
 * post is read from the injected Realm, and it is handed with the publish use case to a view
 * holder that shows and edits the setting. The screen finishes when the post is missing, when the
 * use case reaches a finished state, or when home is pressed; Realm and subscriptions are released
 * in onDestroy.
 */
package net.dorviria.ui.top.feed.settings.postPublicity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.cardimage.AppUiUtils
import app.cardimage.isFinished
import app.cardimage.toStateSource
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.realm.Realm
import javax.inject.Inject
import app.feed.parser.FeedPostMapper
import app.feed.post.CurrentSubCardAddPostType
import net.dorviria.R
import comment.PostPublishUseCase
import util.requireNonNullValue
import app.ui.views.PostPublicityViewHolder

class FeedItemPostPublicitySettingActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup() {

    companion object {
        private const val RECEIVE_KEY_POST_ID = "RECEIVE_KEY_POST_ID"

        @JvmStatic
        fun newIntent(context: Context, postId: String): Intent =
            Intent(context, FeedItemPostPublicitySettingActivity::class.java).apply {
                putExtra(RECEIVE_KEY_POST_ID, postId)
            }
    }

    /**
     * Shared with the view holder; its state stream decides when this screen closes.
     */
    @Inject lateinit var postPublicityUseCase: PostPublishUseCase

    /**
     * Closed in onDestroy, so the post read from it must not be touched after that.
     */
    @Inject lateinit var realm: Realm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_item_post_publicity_setting)
        setSupportActionBar(findViewById(R.id.tool_bar))
        AppUiUtils.setActionBarTitleRes(
            supportActionBar,
            enableHome = true,
            titleRes = R.string.v8_activity_feed_item_post_publicity_title
        )
        val root = findViewById<View>(android.R.id.content)
        val postId = intent.getStringExtra(RECEIVE_KEY_POST_ID).requireNonNullValue()
        val post = FeedPostMapper.findPostById(realm, postId)
        // An unknown post ends the screen at once, before any view holder or subscription is set
        // up.
        if (post == null) {
            finish()
            return
        }
        val holder = PostPublicityViewHolder(root, post, postPublicityUseCase)
        // Seeds the view with the post's stored publicity type so the current choice shows before
        // any edit.
        holder.updatePublicityState(CurrentSubCardAddPostType.of(post.publicityTypeValue()))
        // Every finished state closes the screen; autoDispose ties the subscription to the
        // dispose() call in onDestroy.
        postPublicityUseCase.toStateSource()
            .filter { it.isFinished() }
            .subscribe { finish() }
            .autoDispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        // Every item, home included, still returns the superclass's result.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Realm is closed first, then the Rx subscriptions are disposed.
        realm.close()
        dispose()
    }

}
