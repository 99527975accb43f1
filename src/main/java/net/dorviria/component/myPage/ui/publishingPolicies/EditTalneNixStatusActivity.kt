/*
 * Lets the user set the publicity status of one profile item, chosen by the TalneNixItemKey in the
 * launching intent. onCreate takes the action bar title from the item's current status and has
 * EditTalneNixStatusBinder build the status list. It also merges the state streams of the three
 * updaters and rebinds the view on each event they pass. When the binder reports a choice through
 * updateStatus, the item key picks the updater that sends it. Every subscription sits in the
 * delegated DisposableGroup, and onDestroy releases them.
 */
package net.dorviria.component.myPage.ui.publishingPolicies

import actionlog.ActionLogger
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.dorviria.R
import profile.policy.ProfileItemStatusSource
import profile.policy.PublicityStatus
import profile.policy.ProfileItemKey as TalneNixItemKey
import app.profile.TalneNixStatusSender
import app.profile.TalneNixStatusSetter
import app.profile.TalneNixStatusesUpdater
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import usecase.ProgressType
import app.cardimage.AppUiUtils
import util.notBlockEventsOnLoading
import util.toStateSource
import io.reactivex.rxjava3.core.Flowable

/**
 * プロフィール公開設定項目の公開範囲編集画面です
 * @see EditTalneNixStatusBinder
 */
class EditTalneNixStatusActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup(),
    EditTalneNixStatusBinder.Action {

    /**
     * Registered as a child in onCreate, so disposing this activity also disposes the binder's
     * subscriptions.
     */
    @Inject lateinit var editTalneNixStatusBinder: EditTalneNixStatusBinder
    @Inject lateinit var updateMyProfilePolicyUseCase: TalneNixStatusesUpdater
    @Inject lateinit var updatePostTalneNixUseCase: TalneNixStatusSetter
    @Inject lateinit var updateSkillTagTalneNixUseCase: TalneNixStatusSender
    @Inject internal lateinit var actionLogger: ActionLogger

    /**
     * Read from the launching intent on first use, so the intent must carry a
     * TalneNixItemKey under RECEIVE_KEY_ITEM_KEY before onCreate runs.
     */
    private val itemKey by lazy { readItemKeyFromIntent(this) }
    /**
     * Only used once, to read the item's current title when the screen is created.
     */
    @Inject
    lateinit var talneNixItemStoreFactory: ProfileItemStatusSource

    companion object {
        private const val RECEIVE_KEY_ITEM_KEY = "RECEIVE_KEY_ITEM_KEY"
        /**
         * A missing extra, or one of another type, makes this non-null cast throw.
         */
        internal fun readItemKeyFromIntent(activity: EditTalneNixStatusActivity): TalneNixItemKey {
            return activity.intent.getSerializableExtra(RECEIVE_KEY_ITEM_KEY) as TalneNixItemKey
        }
    }

    private fun bindView() {
        // Each call makes the binder build a new adapter and replace its previous status
        // subscription, so calling it again does not stack listeners.
        findViewById<View>(android.R.id.content).let { v ->
            editTalneNixStatusBinder.bind(v, itemKey)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_policy_item)
        setSupportActionBar(findViewById(R.id.tool_bar))
        // The title is read once from the current value and is not refreshed later.
        val title = talneNixItemStoreFactory.getStatusFlow(itemKey).value.titleResId
        AppUiUtils.setActionBarTitleRes(supportActionBar, true, title)
        bindView()

        // This must happen before dispose() can reach the binder.
        addChild(editTalneNixStatusBinder)
        // Each event that passes notBlockEventsOnLoading, from any of the three updaters, triggers
        // a full rebind of the list.
        val updateProfileEvents = Flowable.merge(
            updateMyProfilePolicyUseCase.toStateSource(),
            updatePostTalneNixUseCase.toStateSource(),
            updateSkillTagTalneNixUseCase.toStateSource()
        ).notBlockEventsOnLoading()
            .subscribe {
                bindView()
            }
        // Tied to this activity's group, so onDestroy cancels it.
        updateProfileEvents.autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This clears the update subscription and, through addChild, the binder's subscriptions.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button closes the screen without sending anything.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    /** Editのタイミングが確定すると呼ばれる */
    override fun updateStatus(status: PublicityStatus) {
        // POST and SKILL_TAG each have their own sender, and every other key goes through the
        // batch profile policy updater.
        when (itemKey) {
            TalneNixItemKey.POST ->
                updatePostTalneNixUseCase.subscribeWithDefaults(status, ProgressType.DELAYED)
            TalneNixItemKey.SKILL_TAG -> {
                // Only SKILL_TAG logs, recording the chosen status as its JSON value before
                // sending it.
                actionLogger.logIndexed(
                    950010150,
                    status.toPublicityJsonValue().toString()
                )
                updateSkillTagTalneNixUseCase.subscribeWithDefaults(status, ProgressType.DELAYED)
            }
            else ->
                updateMyProfilePolicy(status)

        }
    }

    private fun updateMyProfilePolicy(status: PublicityStatus) {
        // Sends a map with exactly one entry, for example EMAIL to LINKED_USER.
        updateMyProfilePolicyUseCase.subscribeWithDefaults(mapOf(itemKey to status), ProgressType.DELAYED)
    }
}
