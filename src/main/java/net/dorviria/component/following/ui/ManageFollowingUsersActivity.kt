/*
 * Shows the followed users in a list and lets the user unfollow a selected group of them. The
 * selected ids live in an injected BehaviorStore: each emission rebuilds the options menu, and the
 * Done item is enabled only while that list is non-empty. Done sends the current selection to the
 * unfollow executor, and the screen closes when that run reports completion. The selection is
 * saved to the instance-state bundle across recreation, and it is cleared only when the activity
 * really finishes.
 */
package net.dorviria.component.following.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.counts.BadgeCountSource
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import javax.inject.Inject
import mycard.UserStatusFlags
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import net.dorviria.domain.person.PersonId
import app.sync.paging.PersonPagedSource
import app.following.selection.PersonDisposables
import observable.store.BehaviorStore
import app.submit.LoadFollowingUsersAction
import app.submit.ReloadCountExecutor
import app.cardimage.AppUiUtils
import uiutils.asUseCase
import uiutils.isCompleted
import usecase.ProgressType

class ManageFollowingUsersActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup() {
    companion object {
        private const val SAVE_KEY_SELECTED_PERSON_IDS = "SAVE_KEY_SELECTED_PERSON_IDS"
    }

    @Inject
    lateinit var binder: PersonDisposables
    @Inject
    lateinit var clearFollowingUsersUseCase: LoadFollowingUsersAction
    @Inject
    lateinit var followingUserCountStore: BadgeCountSource
    @Inject
    internal lateinit var loadFollowingUserListPageUseCase: PersonPagedSource
    @Inject
    lateinit var selectedPersonIdsStorage: BehaviorStore<List<PersonId>>
    @Inject
    lateinit var unfollowUsersUseCase: ReloadCountExecutor
    @Inject
    lateinit var userStatusStore: UserStatusFlags

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_following_users)

        setSupportActionBar(findViewById(R.id.tool_bar))
        // The paged source is invoked with 1 before any list binding is set up below.
        loadFollowingUserListPageUseCase(1)

        // The title starts from the count store's current value, and the subscription further down
        // keeps it in step with later counts.
        AppUiUtils.configureActionBarWithTitle(
                supportActionBar,
                true,
                AppUiUtils.getQuantityText(
                        this,
                        R.plurals.follow_person_list_navigation_title,
                        followingUserCountStore.value
                )
        )

        findViewById<View>(android.R.id.content)
                .findViewById<RecyclerViewEmptySupport>(R.id.users).run {
                    adapter = binder.adapter
                    setEmptyImage(R.drawable.icon_user_empty)
                    setEmptyText(R.string.follow_person_list_navigation_no_user)
                }

        // Adding the binder as a child ties it to this activity's disposable group, so the
        // dispose() call in onDestroy reaches it too.
        addChild(binder)

        followingUserCountStore
                .observe()
                .subscribe {
                    supportActionBar?.title = AppUiUtils.getQuantityText(
                            this,
                            R.plurals.follow_person_list_navigation_title,
                            it
                    )
                }
                .autoDispose()

        selectedPersonIdsStorage
                .observe()
                .subscribe { invalidateOptionsMenu() }
                .autoDispose()

        // Close the screen once unfollowing has completed
        unfollowUsersUseCase
                .asUseCase()
                .filter { it.isCompleted }
                .subscribe { finish() }
                .autoDispose()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_following_users, menu)
        if (menu != null) {
            updateDoneButton(menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // A configuration change also destroys the activity, but isFinishing is false then, so the
        // selection survives for the recreated instance.
        if (isFinishing) {
            selectedPersonIdsStorage.emit(listOf())
            clearFollowingUsersUseCase.subscribe()
        }
        super.onDestroy()
        // This disposes every stream registered through autoDispose and addChild, after the
        // clean-up steps above have been triggered.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.done -> {
                // An unauthorized user only gets the activation error dialog, and returning true
                // keeps the unfollow call below from running.
                if(!userStatusStore.value.firstMyCardEntryStatus.isAuthorized) {
                    AlertDialogHelper.showTitleMessage(
                            supportFragmentManager,
                            null,
                            R.string.common_dialog_activation_error_title,
                            R.string.common_dialog_activation_error_message,
                            "")
                    return true
                }
                // The ids are read at tap time, so later selection changes do not affect this
                // request.
                unfollowUsersUseCase.subscribe(selectedPersonIdsStorage.value, ProgressType.DELAYED)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // A missing array leaves the store as it is. Otherwise each Parcelable is cast back to
        // PersonId, so an entry of another type would throw here.
        savedInstanceState.getParcelableArray(SAVE_KEY_SELECTED_PERSON_IDS)?.run {
            selectedPersonIdsStorage.emit(map { it as PersonId })
        }
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArray(
                SAVE_KEY_SELECTED_PERSON_IDS,
                selectedPersonIdsStorage.value.toTypedArray()
        )
    }

    private fun updateDoneButton(menu: Menu) {
        // This relies on Done being the first item of menu_following_users. For example, a
        // selection of [] disables it, and [id] enables it.
        menu.getItem(0).setEnabled(selectedPersonIdsStorage.value.isEmpty().not())
    }
}
