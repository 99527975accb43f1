/*
 * Screen where the user picks friends' cards from a list that the injected FriendCardList backs.
 * onCreate connects the list to a CardCheckListAdapter and subscribes to the store's changes to
 * refresh the selected count and the filter label. The drop-down button opens a dialog, and its
 * answer comes back through onDialogClicked, which applies a TimeRange filter to the store.
 * Subscriptions from both the activity and the adapter sit in disposable groups that onDestroy
 * disposes.
 */
package net.dorviria.component.upload_card.ui.friend_select

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.image4.EightImageLoader
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.ui.utils.DividerItemDecoration
import app.observable.list.ObservableList
import app.range.TimeRange
import extensions.setActionBarTitleRes

class NoticeFriendsSelectActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup(),
    AlertDialogFragment.DialogCallbacks {

    @Inject
    lateinit var eightImageLoader: EightImageLoader

    @Inject
    lateinit var cardCheckListStore: FriendCardList

    private val selectedCount by lazy { findViewById<TextView>(R.id.selectedCount) }

    internal val filterMode by lazy { findViewById<TextView>(R.id.filterMode) }

    internal val dropDownButton by lazy { findViewById<View>(R.id.dropDownButton) }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, NoticeFriendsSelectActivity::class.java)
        }

        private const val FILTER_DIALOG = "FILTER_DIALOG"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice_friends_select)

        setActionBarTitleRes(supportActionBar, true, R.string.v8_activity_notice_friend_select_title_string)

        val adapter = CardCheckListAdapter(
            cardCheckListStore, eightImageLoader
        )
        val recyclerView = findViewById<RecyclerView>(R.id.friendCheckListView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            DividerItemDecoration(this)
        )
        // The adapter is added as a child disposable so that its store subscription is part of
        // this activity's group.
        addChild(adapter)

        // startWithItem makes the labels fill once right away, before the store emits any change.
        cardCheckListStore.observeChanges().startWithItem(
            ObservableList.ListChange.DataSetChanged()
        ).subscribe {
            // Duplicate ids count once; for example, checked ids 3, 3, 5 show 2.
            selectedCount.text = cardCheckListStore.checkedPersonIds.toSet().size.toString()
            // The saved filter mode is read as a TimeRange name, and valueOf throws if the stored
            // string is not one.
            filterMode.text = when (TimeRange.valueOf(cardCheckListStore.sharedPreferences.cardCheckListFilterModeRow)) {
                TimeRange.ALL -> getString(R.string.v8_activity_notice_friend_select_entire_period_string)
                TimeRange.ONE_YEAR -> getString(R.string.v8_activity_notice_friend_select_within_a_year_string)
            }
        }.autoDispose()

        dropDownButton.setOnClickListener {
            AlertDialogFragment.Builder().apply {
                itemsId = R.array.v8_activity_notice_friend_select_filter
            }.build().show(supportFragmentManager, FILTER_DIALOG)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here ends the subscriptions made in onCreate, including the adapter's.
        dispose()
    }

    override fun onDialogClicked(tag: String?, params: Bundle?, which: Int, isLongClick: Boolean) {
        when (tag) {
            FILTER_DIALOG -> {
                // The index follows the order of the filter string array: 0 selects ALL, 1 selects
                // ONE_YEAR, and any other index throws.
                when (which) {
                    0 -> cardCheckListStore.applyFilterMode(TimeRange.ALL)
                    1 -> cardCheckListStore.applyFilterMode(TimeRange.ONE_YEAR)
                    else -> throw IllegalStateException()
                }
            }
        }
    }

    /**
     * Cancelling the dialog leaves the current filter unchanged.
     */
    override fun onDialogCancelled(tag: String?, params: Bundle?) {
    }
}
