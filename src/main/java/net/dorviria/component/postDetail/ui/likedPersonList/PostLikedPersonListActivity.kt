/*
 * Shows the people who liked one post. The PostId comes from an intent extra. onCreate sets up the
 * toolbar and attaches the adapter to the RecyclerView. It then starts the liked-person use case
 * for that post. A tap on a row logs the action and opens that person's screen through the feature
 * provider. Disposables passed through the DisposableContainer methods all go into one
 * DisposableGroup, and onDestroy releases that group.
 */
package net.dorviria.component.postDetail.ui.likedPersonList

import actionlog.ActionLogger
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.AppUiUtils
import comment.LikedPersonUseCase
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import intents.FeatureProvider
import io.reactivex.rxjava3.disposables.Disposable
import app.util4.Preconditions
import net.dorviria.R
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import enums.UserRelation
import app.ui.aldanor.UserListItemBinder2

class PostLikedPersonListActivity : DaggerAppCompatActivity(), DisposableContainer, UserListItemBinder2.UserTapListener {
    // Dependency
    lateinit var adapter: PostLikedPersonViewHolderAdapter
    /**
     * These lateinit fields must be set before onCreate runs. Reading one that was never set
     * throws UninitializedPropertyAccessException.
     */
    lateinit var activityIntentResolver: FeatureProvider
    lateinit var actionLogger: ActionLogger
    lateinit var getLikedPersonsUseCase: LikedPersonUseCase

    /**
     * The value is lazy, so the intent is read when postId is first used, at the use case call in
     * onCreate, and not when the activity is built.
     */
    internal val postId: PostId by lazy { postIdFromIntent() }
    private val disposableGroup = DisposableGroup()

    private fun postIdFromIntent(): PostId {
        val postId: PostId? = intent.getParcelableExtra(RECEIVE_KEY_POST_ID)
        // If the extra is missing, the !! below still throws a NullPointerException unless this
        // check throws first.
        Preconditions.requireNonNullValue(postId)
        return postId!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_liked_person_list)

        setSupportActionBar(findViewById(R.id.tool_bar))
        AppUiUtils.setActionBarTitleRes(supportActionBar, true, R.string.v8_activity_likes_list_title_string)

        val recyclerView = findViewById<RecyclerView>(R.id.liked_person_list)
        // The adapter is attached before the use case starts, so any changes it posts have a list
        // to update.
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        getLikedPersonsUseCase.subscribe(postId)
    }

    override fun onDestroy() {
        super.onDestroy()

        // This runs after super.onDestroy and releases every subscription registered with this
        // activity.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the action bar's up button. It closes the screen, and all other items
        // go to the default handling.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onTapUserListItem(personId: PersonId, personKind: UserRelation) {
        actionLogger.logIndex(999002007)
        startActivity(
                activityIntentResolver.paymentFeature.newPersonIntent(
                        personId,
                        personKind
                )
        )
    }

    companion object {
        private const val RECEIVE_KEY_POST_ID = "RECEIVE_KEY_POST_ID"
    }

    override fun add(disposable: Disposable) {
        disposableGroup.add(disposable)
    }

    override fun addChild(child: DisposableContainer) {
        disposableGroup.addChild(child)
    }

    override fun add(disposable: Disposable, key: String?) {
        disposableGroup.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposableGroup.dispose(key)
    }

    /**
     * Uses with to put the group in scope as receiver, so the group's own autoDispose extension is
     * applied to this Disposable.
     */
    override fun Disposable.autoDispose() {
        with(disposableGroup) { this@autoDispose.autoDispose() }
    }

    override fun Disposable.autoDispose(key: String?) {
        with(disposableGroup) { this@autoDispose.autoDispose(key) }
    }

    override fun dispose() {
        // onDestroy calls this method, and it passes a null key to the group.
        disposableGroup.dispose(null)
    }
}
