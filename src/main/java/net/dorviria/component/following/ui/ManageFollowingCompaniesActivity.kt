/*
 * Screen listing the companies the user follows, where the user picks some of them and unfollows
 * them. The injected count store keeps the toolbar title current. The selection store rebuilds the
 * menu, which enables the done item only while something is selected. Done runs the unfollow use
 * case for authorized users, and a successful result closes the screen. The selection survives
 * recreation through the saved state and is cleared only when the screen really finishes, when
 * every subscription is also disposed.
 */
package net.dorviria.component.following.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.counts.CountSource
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import extensions.configureActionBarWithTitle
import app.cardimage.getQuantityText
import extensions.isSuccess
import extensions.toStateSource
import javax.inject.Inject
import mycard.UserStatusFlags
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import net.dorviria.domain.company.CompanyId
import app.sync.paging.CompanyPagedSource
import app.following.selection.CompanyDisposables
import observable.store.BehaviorStore
import app.submit.LoadFollowingCompaniesAction
import app.submit.UnfollowCompaniesUseCase
import usecase.ExecutionMode

/**
 * Delegating to DisposableGroup makes autoDispose and addChild register into one group, which
 * onDestroy disposes.
 */
class ManageFollowingCompaniesActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup() {
    companion object {
        /**
         * Bundle key under which the selected ids are stored as a parcelable array across
         * recreation.
         */
        private const val SAVE_KEY_SELECTED_COMPANY_IDS = "SAVE_KEY_SELECTED_COMPANY_IDS"
    }

    @Inject
    lateinit var binder: CompanyDisposables
    @Inject
    lateinit var selectedCompanyIdsStorage: BehaviorStore<List<CompanyId>>
    @Inject internal lateinit var loadFollowingCompanyListPageUseCase: CompanyPagedSource
    @Inject lateinit var followingCompanyCountStore: CountSource
    @Inject lateinit var unfollowCompaniesUseCase: UnfollowCompaniesUseCase
    @Inject lateinit var clearFollowingCompaniesUseCase: LoadFollowingCompaniesAction
    @Inject lateinit var userStatusStore: UserStatusFlags

    private fun updateDoneButton(menu: Menu) {
        // Relies on the done action being the first item of the inflated menu, and disables it for
        // an empty selection.
        menu.getItem(0).isEnabled = selectedCompanyIdsStorage.value.isNotEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_manage_following_companies)
        setSupportActionBar(findViewById(R.id.tool_bar))

        loadFollowingCompanyListPageUseCase(1)

        // Sets the title from the count held now; the subscription below replaces it whenever the
        // count changes.
        supportActionBar.configureActionBarWithTitle(
            /* isEnableBackBtn */true,
            /* text */getQuantityText(
                resInt = R.plurals.follow_company_list_navigation_title,
                quantity = followingCompanyCountStore.value
            )
        )

        val contentView = findViewById<View>(android.R.id.content)
        contentView.findViewById<RecyclerViewEmptySupport>(R.id.companies).apply {
            adapter = binder.adapter
            setEmptyImage(R.drawable.icon_building_empty)
            setEmptyText(R.string.follow_company_list_navigation_no_user)
        }
        // Registers the binder with this screen's group, so it is disposed together with the
        // screen's own subscriptions.
        addChild(binder)

        followingCompanyCountStore
            .observe()
            .subscribe { count ->
                supportActionBar?.title = getQuantityText(
                    resInt = R.plurals.follow_company_list_navigation_title,
                    quantity = count
                )
            }
            .autoDispose()

        // Each new selection invalidates the menu, which calls onCreateOptionsMenu again and so
        // refreshes the done item's enabled state.
        selectedCompanyIdsStorage
            .observe()
            .subscribe { invalidateOptionsMenu() }
            .autoDispose()

        // Only success states close the screen; other states leave the selection in place so the
        // user can retry.
        unfollowCompaniesUseCase
            .toStateSource()
            .filter { it.isSuccess() }
            .subscribe { finish() }
            .autoDispose()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_following_companies, menu)
        // The menu may be null, so the done item is updated only when a menu exists.
        menu?.apply(::updateDoneButton)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.done -> {
                // Users whose first card entry is not authorized see an error dialog instead, and
                // nothing is unfollowed.
                if (userStatusStore.value.firstMyCardEntryStatus.isAuthorized.not()) {
                    AlertDialogHelper.showTitleMessage(
                        supportFragmentManager,
                        null,
                        R.string.common_dialog_activation_error_title,
                        R.string.common_dialog_activation_error_message,
                        ""
                    )
                } else {
                    // Passes the selection as it is at the moment of the tap.
                    unfollowCompaniesUseCase.subscribe(selectedCompanyIdsStorage.value, ExecutionMode.DELAYED)
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Home and done are consumed here; every other item is handled by the superclass.
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the ids as an array, so their order is kept on restore.
        outState.putParcelableArray(SAVE_KEY_SELECTED_COMPANY_IDS, selectedCompanyIdsStorage.value.toTypedArray())
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Runs before super so the store holds the restored ids; if the key is missing, the store
        // is left as it is.
        savedInstanceState.getParcelableArray(SAVE_KEY_SELECTED_COMPANY_IDS)
            ?.map { it as CompanyId }
            ?.let(selectedCompanyIdsStorage::emit)
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onDestroy() {
        // Clears the selection only when the screen is closing for good, not on a configuration
        // change, so a rotation keeps the chosen ids.
        if (isFinishing) {
            selectedCompanyIdsStorage.emit(emptyList())
            clearFollowingCompaniesUseCase.subscribeWithDefaults()
        }
        super.onDestroy()
        // Disposes after super, ending the count, selection and unfollow subscriptions and the
        // binder.
        dispose()
    }
}
