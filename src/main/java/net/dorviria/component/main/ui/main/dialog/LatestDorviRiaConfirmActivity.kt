/*
 * Shows the latest recommended card and turns the binder's accept and reject callbacks into
 * confirmation dialogs, running the matching use case only when the positive button is pressed.
 * The card id goes from the callback into the dialog bundle under RECOMMEND_ID and is read back in
 * onDialogClicked. Each use case's event stream is filtered to successful results: an accepted
 * card shows a toast, opens another screen and finishes, while a rejected card just finishes. One
 * AutoDisposeDelegate holds every subscription plus the binder as a child, and onDestroy releases
 * it.
 */
package net.dorviria.component.main.ui.main.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.shared.common.domain.usecase.recommend.AcceptRecommendCardUseCase
import app.shared.common.domain.usecase.recommend.RejectRecommendCardUseCase
import app.shared.common.navigation.ActivityIntentResolver
import app.shared.common.ui.dialog.DialogHelper
import app.shared.data.account.AccountActions
import app.shared.extension.view.ViewHelper
import app.shared.feature.profile.card.recommend.latest.LatestRecommendCardBinder
import app.shared.feature.profile.card.recommend.latest.UpdateViewConsumer
import app.shared.feature.profile.card.recommend.latest.UserStatusMapper
import app.shared.reactive.lifecycle.dispose.AutoDisposable
import app.shared.reactive.lifecycle.dispose.AutoDisposeDelegate
import app.shared.util.ShowToastRunnable
import app.shared.util.logging.ActionLogger
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.PersonalAreaRecommendCard.RecommendCardId
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.functions.Functions

class LatestDorviRiaConfirmActivity :
    DaggerAppCompatActivity(),
    LatestRecommendCardBinder.Listener,
    AlertDialogFragment.DialogClickListener,
    AutoDisposable {

    /**
     * Predicate chosen by kind: kinds 0 and 1 both keep only events that
     * ViewHelper.Extensions.isSuccess reports as successful, and any other kind throws. The
     * private constructor leaves the two companion instances as the only ones.
     */
    private class ResultFilter<T> private constructor(val kind: Int) : Predicate<T> {
        override fun test(t: T): Boolean {
            return when (this.kind) {
                0 -> {
                    val eventItem = t as AccountActions.UseCaseEventItem
                    ViewHelper.Extensions.isSuccess(eventItem)
                }
                1 -> {
                    val eventItem = t as AccountActions.UseCaseEventItem
                    ViewHelper.Extensions.isSuccess(eventItem)
                }
                else -> throw NullPointerException()
            }
        }

        companion object {
            val acceptedFilter: ResultFilter<AccountActions.UseCaseEventItem> = ResultFilter(0)
            val rejectedFilter: ResultFilter<AccountActions.UseCaseEventItem> = ResultFilter(1)
        }
    }

    /**
     * Consumer that branches on kind against its owner: 0 handles a successful accept and 1 a
     * successful reject. The owner is cast to this activity on every call, so any other owner
     * object fails with ClassCastException.
     */
    private class ResultConsumer<T>(val kind: Int, val owner: Any) : Consumer<T> {
        override fun accept(t: T) {
            when (this.kind) {
                0 -> {
                    t as AccountActions.UseCaseEventItem
                    val leftView: LatestDorviRiaConfirmActivity = this.owner as LatestDorviRiaConfirmActivity
                    val result = leftView.getString(R.string.new_profile_card_recommend_added_toast)
                    // post() only queues the toast on the main thread, so
                    // startEditTaltaTiaActivity and finish run before it shows.
                    Handler(Looper.getMainLooper()).post(
                        ShowToastRunnable(
                            leftView,
                            result
                        )
                    )
                    (this.owner as LatestDorviRiaConfirmActivity).startEditTaltaTiaActivity()
                    (this.owner as LatestDorviRiaConfirmActivity).finish()
                }
                1 -> {
                    t as AccountActions.UseCaseEventItem
                    (this.owner as LatestDorviRiaConfirmActivity).finish()
                }
                else -> throw NullPointerException()
            }
        }
    }

    @Inject
    lateinit var activityIntentResolver: ActivityIntentResolver

    @Inject
    lateinit var acceptedUseCase: AcceptRecommendCardUseCase

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var binder: LatestRecommendCardBinder

    @Inject
    lateinit var rejectedUseCase: RejectRecommendCardUseCase

    /**
     * Every add, autoDispose and dispose override below forwards to this delegate, so it is the
     * single place where this screen's subscriptions live.
     */
    private val autoDisposeDelegate: AutoDisposeDelegate = AutoDisposeDelegate()

    /**
     * Called through the binder's listener when the user picks accept. It logs, then opens a
     * confirm dialog keyed DIALOG_KEY_ACCEPT_CONFIRM whose bundle carries the id, so
     * onDialogClicked can find the card again after the click.
     */
    override fun acceptLatestRecommendedCard(id: RecommendCardId) {
        actionLogger.logId(999024022)
        val supportFragmentManager = supportFragmentManager
        val bundle = Bundle()
        bundle.putParcelable(RECOMMEND_ID, id)
        DialogHelper.showConfirmDialog(supportFragmentManager, null, R.string.common_action_confirmation, R.string.new_profile_card_recommend_dialog_description, R.string.new_card_recommendation_card_image_registration_button, R.string.common_action_cancel, DIALOG_KEY_ACCEPT_CONFIRM, bundle)
    }

    override fun dispose() {
        autoDisposeDelegate.dispose(null)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_latest_eight_card_confirm)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        supportActionBar?.let {
            ViewHelper.Extensions.setupActionBar(it, true, R.string.new_profile_card_recommend_navigation_bar_title, null, 4)
        }
        // The status stream is mapped and passed through distinctUntilChanged, so
        // UpdateViewConsumer redraws the content view only when the mapped value differs from the
        // previous one. That subscription goes into the binder's own delegate, and addChild then
        // registers the binder with this activity's delegate.
        val binder = this.binder
        val view = findViewById<View>(android.R.id.content)
        binder.autoDisposeDelegate.autoDispose(
            binder.userStatusStore.observe().map(UserStatusMapper.INSTANCE).distinctUntilChanged()
                .subscribe(UpdateViewConsumer(binder, view), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
        addChild(this.binder)
        // Kind 0 consumer: only successful accept events reach it, and it toasts, opens the next
        // screen and finishes.
        autoDispose(ViewHelper.Extensions.events(acceptedUseCase)
            .filter(ResultFilter.acceptedFilter)
            .subscribe(ResultConsumer<AccountActions.UseCaseEventItem>(
                0,
                this
            ), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
        // Kind 1 consumer: only successful reject events reach it, and it finishes without a
        // toast.
        autoDispose(ViewHelper.Extensions.events(rejectedUseCase)
            .filter(ResultFilter.rejectedFilter)
            .subscribe(ResultConsumer<AccountActions.UseCaseEventItem>(
                1,
                this
            ), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
    }

    /**
     * Disposing after super.onDestroy releases both result subscriptions and, through the child
     * registration, the binder.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * Dismissing the dialog without pressing a button changes nothing and logs nothing.
     */
    override fun onDialogCancelled(key: String?, bundle: Bundle?) {
    }

    // which: -1 is the positive button, -2 the negative one
    override fun onDialogClicked(key: String?, bundle: Bundle?, which: Int, checked: Boolean) {
        // Worked cases for the accept dialog: which -2 logs and returns, which -1 logs, reads the
        // id and executes the accept use case, and any other value, such as -3 for a neutral
        // button, returns silently. The reject dialog acts only on -1, and its negative press is
        // not logged. A missing bundle or id throws IllegalStateException.
        val recommendCardId: RecommendCardId
        val parcelable: Parcelable
        when (key) {
            DIALOG_KEY_ACCEPT_CONFIRM -> if (which != DialogInterface.BUTTON_NEGATIVE) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    this.actionLogger.logId(999024024)
                    parcelable = bundle?.getParcelable<RecommendCardId>(RECOMMEND_ID)
                        ?: throw IllegalStateException()
                    recommendCardId = parcelable as RecommendCardId
                    this.acceptedUseCase.execute(recommendCardId)
                    return
                }
                return
            } else {
                this.actionLogger.logId(999024025)
                return
            }
            DIALOG_KEY_REJECT_CONFIRM -> if (which == DialogInterface.BUTTON_POSITIVE) {
                this.actionLogger.logId(999024026)
                parcelable = bundle?.getParcelable<RecommendCardId>(RECOMMEND_ID)
                    ?: throw IllegalStateException()
                recommendCardId = parcelable as RecommendCardId
                this.rejectedUseCase.execute(recommendCardId)
                return
            }
            else -> return
        }
    }

    /**
     * Handles the toolbar home button: logs and closes this screen. All other items fall through
     * to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            actionLogger.logId(999024021)
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Mirror of the accept path, with delete texts and DIALOG_KEY_REJECT_CONFIRM so
     * onDialogClicked sends the id to the reject use case instead.
     */
    override fun rejectLatestRecommendedCard(id: RecommendCardId) {
        actionLogger.logId(999024023)
        val supportFragmentManager = supportFragmentManager
        val bundle = Bundle()
        bundle.putParcelable(RECOMMEND_ID, id)
        DialogHelper.showConfirmDialog(supportFragmentManager, null, R.string.common_action_confirmation, R.string.new_profile_card_recommend_delete_dialog_description, R.string.new_profile_card_recommend_delete_dialog_button, R.string.common_action_cancel, DIALOG_KEY_REJECT_CONFIRM, bundle)
    }

    override fun add(disposable: Disposable) {
        this.autoDisposeDelegate.add(disposable)
    }

    override fun add(disposable: Disposable, key: String?) {
        this.autoDisposeDelegate.add(disposable, key)
    }

    override fun dispose(key: String?) {
        this.autoDisposeDelegate.dispose(key)
    }

    /**
     * Called only from the kind 0 consumer, just before finish. CLEAR_TOP removes any activities
     * above an existing instance of the target in its task instead of stacking a new copy on top.
     */
    private fun startEditTaltaTiaActivity() {
        val intent = activityIntentResolver.meetingFeature.createTaltaTiaIntent()
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    fun addChild(child: AutoDisposable) {
        this.autoDisposeDelegate.addChild(child)
    }

    fun autoDispose(disposable: Disposable) {
        this.autoDisposeDelegate.autoDispose(disposable)
    }

    fun autoDispose(disposable: Disposable, key: String?) {
        this.autoDisposeDelegate.autoDispose(disposable, key)
    }

    /**
     * The two dialog keys tell onDialogClicked which confirmation produced a click. RECOMMEND_ID
     * is the bundle key that both dialogs share for the card id.
     */
    companion object {
        const val DIALOG_KEY_ACCEPT_CONFIRM: String = "DIALOG_KEY_ACCEPT_CONFIRM"
        const val DIALOG_KEY_REJECT_CONFIRM: String = "DIALOG_KEY_REJECT_CONFIRM"
        const val RECOMMEND_ID: String = "RECOMMEND_ID"
    }
}
