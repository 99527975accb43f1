package net.dorviria.component.personDetail.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.keystore.StoreGetter
import app.persondetail.DetailMenuFlow
import app.profile2.ShowProfileMenuClickListener
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import notifications.NotificationType
import velvevio.FlowCollectHelper

/**
 * プロフィール名刺詳細画面: an Eight user's profile cards. [ProfileCardDetailViewModel] loads the
 * person's team-collected cards and shared memos; a failed load shows the connection error dialog.
 */
class ProfileCardDetailActivity : DaggerAppCompatActivity(), AlertDialogFragment.DialogCallbacks {

    @Inject
    internal lateinit var viewModelFactory: ProfileCardDetailViewModel.Factory.AssistedFactory

    @Inject
    internal lateinit var menuItemsStoreFactory: StoreGetter<PersonId, DetailMenuFlow>

    private var menuItemsSubscription: Disposable? = null

    @Suppress("DEPRECATION")
    @get:JvmName("getPersonId\$component_person_detail_eightRelease")
    internal val personId: PersonId by lazy { intent.getParcelableExtra<PersonId>(RECEIVE_KEY_PERSON_ID)!! }

    private val viewModel by viewModels<ProfileCardDetailViewModel> {
        viewModelFactory.create(personId, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_card_detail)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        // The menu button shows while the person's menu has items, and opens them.
        val menuButton = findViewById<View>(R.id.menu_button)
        menuItemsSubscription = menuItemsStoreFactory.get(personId).observe().subscribe { items ->
            val listener = items.getOrNull()?.let { ShowProfileMenuClickListener(this, it) }
            menuButton.isVisible = listener != null
            menuButton.setOnClickListener(listener)
        }

        FlowCollectHelper.collectWhenStarted(
            viewModel.state.onEach { showErrorDialog() },
            lifecycle,
            Lifecycle.State.STARTED,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        menuItemsSubscription?.dispose()
    }

    private fun showErrorDialog() {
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

    override fun onDialogCancelled(tag: String?, extra: Bundle?) {
    }

    override fun onDialogClicked(tag: String?, extra: Bundle?, which: Int, isOptionSelected: Boolean) {
    }

    companion object {
        private const val RECEIVE_KEY_PERSON_ID = "RECEIVE_KEY_PERSON_ID"
        private const val RECEIVE_KEY_CARD_ID = "RECEIVE_KEY_CARD_ID"
        private const val RECEIVE_KEY_IS_SHARED = "RECEIVE_KEY_IS_SHARED"
        private const val RECEIVE_KEY_FIREBASE_MESSAGE_KIND = "RECEIVE_KEY_FIREBASE_MESSAGE_KIND"
        private const val RECEIVE_KEY_ACTION_ID = "RECEIVE_KEY_ACTION_ID"
        private const val DIALOG_ERROR = "DIALOG_ERROR"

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
