/*
 * Shows another member's profile as one RecyclerView fed by the injected adapter. The adapter's
 * binders call this activity back for follow, unfollow, the mutual acquaintance list, the premium
 * appeal and the main-card menu. In onCreate the activity subscribes to the person's menu items,
 * starts the profile load and the refresh only on a fresh start, and collects the view model's
 * state while started. Every value of that state asks for the error dialog. The menu subscription
 * and the adapter's subscriptions are released in onDestroy. The person id comes from the intent,
 * so the screen only works when it is opened through createIntent.
 */
package net.dorviria.component.personDetail.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.card.LoadPersonProfileUseCase
import app.keystore.StoreGetter
import app.persondetail.DetailMenuFlow
import app.profile2.ShowProfileMenuClickListener
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.personDetail.ProfileCardDetailCardListBinder
import net.dorviria.component.personDetail.ui.profile.maincardmenu.ProfileMainCardMenuFragment
import net.dorviria.component.personDetail.ui.solreza.MutualAcquaintanceListDialogFragment
import net.dorviria.component.personDetail.ui.solreza.PremiumAppealDialogFragment
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import notifications.NotificationType
import person.detail.actions.FollowHolder
import person.detail.actions.MutualAcquaintanceHolder
import person.follow.FollowPersonUseCase
import person.follow.UnfollowPersonUseCase
import velbeRel.VelbeRelRefreshTask
import velvevio.FlowCollectHelper

/**
 * プロフィール名刺詳細画面: a member's profile, cards and posts ([ProfileCardDetailAdapter]). On start it loads
 * the profile and the posts; [ProfileCardDetailViewModel] loads the person's team-collected cards and shared memos,
 * and a failed load shows the connection error dialog. A collected card's menu opens the main-card menu.
 */
class ProfileCardDetailActivity : DaggerAppCompatActivity(), AlertDialogFragment.DialogCallbacks,
    ProfileCardDetailCardListBinder.CardActions, FollowHolder.FollowActions, MutualAcquaintanceHolder.MutualAcquaintanceActions {

    @Inject
    internal lateinit var viewModelFactory: ProfileCardDetailViewModel.Factory.AssistedFactory

    @Inject
    internal lateinit var menuItemsStoreFactory: StoreGetter<PersonId, DetailMenuFlow>

    @Inject
    internal lateinit var adapter: ProfileCardDetailAdapter

    @Inject
    internal lateinit var loadPersonProfileUseCase: LoadPersonProfileUseCase

    @Inject
    internal lateinit var reloadVelbeRelUseCase: VelbeRelRefreshTask

    @Inject
    internal lateinit var followPersonUseCase: FollowPersonUseCase

    @Inject
    internal lateinit var unfollowPersonUseCase: UnfollowPersonUseCase

    /**
     * Held so that onDestroy can dispose it. The adapter's own subscriptions are released
     * separately.
     */
    private var menuItemsSubscription: Disposable? = null

    /**
     * The !! makes the first access throw if the intent has no person id.
     */
    @Suppress("DEPRECATION")
    @get:JvmName("getPersonId\$component_person_detail_eightRelease")
    internal val personId: PersonId by lazy { intent.getParcelableExtra<PersonId>(RECEIVE_KEY_PERSON_ID)!! }

    /**
     * Built with this screen's person id and a true flag. viewModelFactoryOf below repeats the
     * same call.
     */
    private val viewModel by viewModels<ProfileCardDetailViewModel> {
        viewModelFactory.create(personId, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_card_detail)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        // The menu button shows while the person's menu has items, and opens them.
        val menuButton = findViewById<View>(R.id.menu_button)
        // Every emission rebuilds the listener. Empty menu items give a null listener, which hides
        // the button and clears its click handler.
        menuItemsSubscription = menuItemsStoreFactory.get(personId).observe().subscribe { items ->
            val listener = items.getOrNull()?.let { ShowProfileMenuClickListener(this, it) }
            menuButton.isVisible = listener != null
            menuButton.setOnClickListener(listener)
        }

        findViewById<RecyclerView>(R.id.profile_card_list).adapter = adapter
        // Skipped when the activity is recreated, for example on rotation, so the load and the
        // refresh run once per screen and not once per configuration change.
        if (savedInstanceState == null) {
            loadPersonProfileUseCase.subscribe(personId)
            reloadVelbeRelUseCase.subscribe()
        }
        // The main-card menu reports that it closed, with or without a new order.
        for (key in listOf(ProfileMainCardMenuFragment.RESULT_KEY_DISMISSED, ProfileMainCardMenuFragment.RESULT_KEY_UPDATED)) {
            // Registered again in every onCreate, with this activity as the lifecycle owner, so a
            // result still arrives after recreation. Both keys only remove the menu.
            supportFragmentManager.setFragmentResultListener(key, this) { _, _ -> removeMainCardMenuFragment() }
        }

        // Every emission calls showErrorDialog, whatever its value, and its tag check keeps a
        // second dialog from stacking. Collection pauses below STARTED.
        FlowCollectHelper.collectWhenStarted(
            viewModel.state.onEach { showErrorDialog() },
            lifecycle,
            Lifecycle.State.STARTED,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The menu store subscription is not tied to the lifecycle, so it is ended here by hand.
        menuItemsSubscription?.dispose()
        // Ends the adapter's store subscription, which it holds in its DisposableGroup.
        adapter.dispose()
    }

    override fun showEvdeNoUpdateOrderMenu(mainFriendCardPersonId: PersonId, switchOrderToPrimary: Boolean) {
        // true gives MAIN_FRIEND_CARD and false gives SUB_PROFILE_CARD.
        val kind = if (switchOrderToPrimary) ProfileMainCardMenuFragment.Companion.CardKind.MAIN_FRIEND_CARD
        else ProfileMainCardMenuFragment.Companion.CardKind.SUB_PROFILE_CARD
        // The keys are the ones the menu reads its arguments under.
        val menu = ProfileMainCardMenuFragment().apply {
            arguments = bundleOf("KEY_PERSON_ID" to personId, "KEY_TARGET_FRIEND_CARD_PERSON_ID" to mainFriendCardPersonId, "KEY_CARD_KIND" to kind)
        }
        // Tagged so that removeMainCardMenuFragment can find it again.
        supportFragmentManager.beginTransaction().add(R.id.container, menu, MAIN_CARD_MENU).commit()
    }

    fun removeMainCardMenuFragment() {
        // Does nothing when no menu fragment with the tag is attached.
        supportFragmentManager.findFragmentByTag(MAIN_CARD_MENU)?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
    }

    /** The cards of this screen switch in their pager (a swipe), as on my page; the band's button has nothing more to show. */
    override fun switchPrimaryCardDisplay() {
    }

    override fun follow(personId: PersonId) {
        // Follow and unfollow only start the use cases, and the post header redraws from the
        // store's next emission.
        followPersonUseCase.subscribe(personId)
    }

    override fun unFollow(personId: PersonId) {
        unfollowPersonUseCase.subscribe(personId)
    }

    override fun showMutualAcquaintanceListDialog() {
        // The label picks the activity's person id, because inside apply the receiver is the new
        // fragment.
        MutualAcquaintanceListDialogFragment().apply { arguments = bundleOf("PERSON_ID" to this@ProfileCardDetailActivity.personId) }
            .show(supportFragmentManager, MUTUAL_ACQUAINTANCES)
    }

    override fun showPremiumDialog() {
        // Shown under the same tag as the mutual acquaintance list.
        PremiumAppealDialogFragment().show(supportFragmentManager, MUTUAL_ACQUAINTANCES)
    }

    private fun showErrorDialog() {
        // Any error dialog already showing, including one restored after recreation, makes this a
        // no-op.
        if (supportFragmentManager.findFragmentByTag(DIALOG_ERROR) != null) {
            return
        }
        AlertDialogFragment.Builder()
            .apply {
                titleId = R.string.common_connection_error_title
                messageId = R.string.common_connection_error_message
                positiveTextId = R.string.common_action_ok
            }
            .build()
            .show(supportFragmentManager, DIALOG_ERROR)
    }

    /**
     * The error dialog has only OK, and closing it needs nothing further here.
     */
    override fun onDialogCancelled(tag: String?, extra: Bundle?) {
    }

    override fun onDialogClicked(tag: String?, extra: Bundle?, which: Int, isOptionSelected: Boolean) {
    }

    companion object {
        private const val RECEIVE_KEY_PERSON_ID = "RECEIVE_KEY_PERSON_ID"
        /**
         * Written by createIntent together with the next three keys.
         */
        private const val RECEIVE_KEY_CARD_ID = "RECEIVE_KEY_CARD_ID"
        private const val RECEIVE_KEY_IS_SHARED = "RECEIVE_KEY_IS_SHARED"
        private const val RECEIVE_KEY_FIREBASE_MESSAGE_KIND = "RECEIVE_KEY_FIREBASE_MESSAGE_KIND"
        private const val RECEIVE_KEY_ACTION_ID = "RECEIVE_KEY_ACTION_ID"
        private const val DIALOG_ERROR = "DIALOG_ERROR"
        private const val MAIN_CARD_MENU = "MAIN_CARD_MENU"
        private const val MUTUAL_ACQUAINTANCES = "MUTUAL_ACQUAINTANCES"

        /** The view model factory of the screen's person, as the viewModel delegate asks for it. */
        @JvmStatic
        internal fun viewModelFactoryOf(activity: ProfileCardDetailActivity) =
            activity.viewModelFactory.create(activity.personId, true)

        /** The notification kind the screen was opened from, as createIntent puts it. */
        @JvmStatic
        @Suppress("DEPRECATION")
        internal fun srcNotificationKindOf(activity: ProfileCardDetailActivity) =
            activity.intent.getSerializableExtra(RECEIVE_KEY_FIREBASE_MESSAGE_KIND) as NotificationType?

        /** The action id the screen was opened with, as createIntent puts it. */
        @JvmStatic
        @Suppress("DEPRECATION")
        internal fun srcNotificationActionIdOf(activity: ProfileCardDetailActivity) =
            activity.intent.getParcelableExtra<ActionId>(RECEIVE_KEY_ACTION_ID)

        /**
         * Only the person id is required, because reading personId throws without it. The card id
         * and the action id may be null.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            personId: PersonId,
            cardId: CardId?,
            isShared: Boolean,
            firebaseMessageKind: NotificationType,
            actionId: ActionId?,
        ): Intent = Intent(context, ProfileCardDetailActivity::class.java)
            .putExtra(RECEIVE_KEY_PERSON_ID, personId)
            .putExtra(RECEIVE_KEY_CARD_ID, cardId)
            .putExtra(RECEIVE_KEY_IS_SHARED, isShared)
            .putExtra(RECEIVE_KEY_FIREBASE_MESSAGE_KIND, firebaseMessageKind)
            .putExtra(RECEIVE_KEY_ACTION_ID, actionId)
    }
}
