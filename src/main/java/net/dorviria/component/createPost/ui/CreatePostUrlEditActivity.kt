/*
 * Screen for editing a URL to attach to a post, in normal-link or hiring-link mode read from an
 * intent extra. Its view logic lives in a lazily built CreatePostUrlEditView that receives the
 * shared PostComposer, the image loader, the mode and an action that opens an example page.
 * onCreate registers that view as a child so it is disposed with the activity. The done menu item
 * tracks the view's urlValidity stream, and both menu exits return RESULT_OK.
 */
package net.dorviria.component.createPost.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.actionlog.ActionLogger
import app.cardimage.AppUiUtils
import app.feed.createpost.PostComposer
import app.image4.EightImageLoader
import app.preferences.AppPreferences
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import dagger.android.support.DaggerAppCompatActivity
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class CreatePostUrlEditActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup() {
    @Inject
    lateinit var model: PostComposer

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var eightImageLoader: EightImageLoader

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var sharedPreferences: AppPreferences

    /**
     * Lazy, so the intent is read on first use; a missing extra means false, which is normal-link
     * mode.
     */
    val isHiring: Boolean by lazy { readIsHiring(this) }

    /**
     * First built by addChild in onCreate, after setContentView, so the content view it receives
     * already holds the layout. Being lazy, it also sees the actions field below already
     * initialized.
     */
    private val presenter: CreatePostUrlEditView by lazy { createPresenter(this) }

    /**
     * Kept outside the disposable group because onPrepareOptionsMenu replaces it on every call.
     */
    private var doneItemSubscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_post_url_edit)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))

        // ツールバー関係初期化
        AppUiUtils.setActionBarTitleRes(
            supportActionBar,
            true,
            if (isHiring) { R.string.feed_create_post_job_title } else { R.string.feed_create_post_url_title }
        )

        /*
        -------------------------------------------------------------------------------------
         子Presenterへ委譲
        -------------------------------------------------------------------------------------
         */
        addChild(presenter)
    }

    /**
     * Opens the example page for hiring posts in whatever app handles ACTION_VIEW for that URL.
     */
    private val actions = object : CreatePostUrlEditView.UrlEditActions {
        override fun onAction() {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_create_hiring_post_example))))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_post_url_edit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * This runs again on every menu invalidation. Each run replaces the previous subscription,
     * and the last one is released in onDestroy.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val doneItem = menu.findItem(R.id.menu_create_post_url_edit_ok)
        // The done item is enabled while the typed text is a valid URL (the presenter's urlValidity).
        doneItemSubscription?.dispose()
        doneItemSubscription = presenter.urlValidity.hide().subscribe(MenuItemEnabler<Boolean>(doneItem), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        doneItemSubscription?.dispose()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up resets the composer to Empty before leaving. Done leaves it as is, and both
                // return RESULT_OK, so the result code alone does not tell the two exits apart.
                model.updateState(PostComposer.ComposeState.Empty)
                setResult(Activity.RESULT_OK)
                finish()
                return true
            }
            R.id.menu_create_post_url_edit_ok -> {
                // Logs the done tap before closing; the composer state is left as the view set it.
                actionLogger.logStringRes(R.string.action_log_activity_create_post_url_edit_done_button)
                setResult(Activity.RESULT_OK)
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * accept casts each value to Boolean, so this may only be subscribed to Boolean streams; any
     * other element type throws ClassCastException.
     */
    class MenuItemEnabler<T>(private val item: MenuItem) : Consumer<T> {
        override fun accept(enabled: T) {
            item.isEnabled = enabled as Boolean
        }
    }

    companion object {
        /**
         * 求人状態取得キー
         * true - 求人リンクモード
         * false - 通常リンクモード
         */
        private const val RECEIVE_KEY_IS_HIRING = "RECEIVE_KEY_IS_HIRING"

        /**
         * 求人状態取得
         */
        @JvmStatic
        internal fun readIsHiring(activity: CreatePostUrlEditActivity) =
            activity.intent.getBooleanExtra(RECEIVE_KEY_IS_HIRING, false)

        /**
         * リンク編集Viewの作成
         */
        internal fun createPresenter(activity: CreatePostUrlEditActivity) = activity.run {
            // Passes the activity's content root, so the view works on the whole layout set in
            // onCreate.
            CreatePostUrlEditView(this, findViewById<View>(android.R.id.content), model, isHiring, eightImageLoader, actions)
        }
    }
}
