/*
 * Wires the chat room footer: a stamp button that opens and closes the stamp panel, a template
 * button whose label comes from the template store and is copied into the message field on tap,
 * and a tab-and-pager stamp picker with one page per stamp package. All wiring runs in init, and
 * every Rx subscription goes into one DisposableGroup, which the DisposableContainer methods
 * expose. When the message field gains focus or is tapped, consumers call back into this presenter
 * to close the stamp panel and reset the toggle.
 */
package net.dorviria.component.chat.ui.room

import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.focusChanges
import app.actionlog.ActionLogSink
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import chat.ChatTemplateStore
import com.google.android.material.tabs.TabLayout
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.image4.EightImageLoader
import net.dorviria.R
import app.stamp.StampPackageList
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

class ChatRoomFooterIconsPresenter(
    val view: View,
    chatTemplateStore: ChatTemplateStore,
    val stampPackagesStore: StampPackageList,
    val eightImageLoader: EightImageLoader,
    fragmentManager: FragmentManager,
    val actionLogger: ActionLogSink,
    val actions: ChatRoomActivity
) : DisposableContainer {

    private val disposables = DisposableGroup()

    val context: Context = view.context

    /**
     * Views are looked up from view on first access. Most are touched directly in init, while
     * stampPanel and stampCloseButton are first resolved inside click handlers or consumers.
     */
    val stampButton: ImageView by lazy { view.findViewById(R.id.activity_chat_room_stamp_button) }
    val stampPanel: ViewGroup by lazy { view.findViewById(R.id.activity_chat_room_stamp_panel) }
    val templateButton: TextView by lazy { view.findViewById(R.id.activity_chat_room_template_button) }
    val messageText: EditText by lazy { view.findViewById(R.id.activity_chat_room_message_text) }
    val stampToggleButton: View by lazy { view.findViewById(R.id.activity_chat_room_stamp_toggle_button) }
    val stampCloseButton: View by lazy { view.findViewById(R.id.activity_chat_room_stamp_close) }
    val stampTabs: TabLayout by lazy { view.findViewById(R.id.activity_chat_room_stamp_tabs) }

    init {
        val editTemplateButton: TextView by lazy { view.findViewById(R.id.activity_chat_room_edit_template) }
        val pager: ViewPager by lazy { view.findViewById(R.id.activity_chat_room_stamp_pager) }

        // Selection and panel visibility change together, so the button's selected state matches
        // whether the panel is shown; hideStampPanel resets both the same way.
        stampButton.setOnClickListener {
            val selected = !stampButton.isSelected
            stampButton.isSelected = selected
            stampPanel.visibility = if (selected) View.VISIBLE else View.GONE
        }
        templateButton.setOnClickListener { messageText.setText(templateButton.text) }
        editTemplateButton.setOnClickListener { actions.openEditTemplate() }

        // Each template string updates the button label through TemplateTextConsumer.
        // ON_ERROR_MISSING means an error from the store is not handled here.
        chatTemplateStore.observe()
            .subscribe(TemplateTextConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .also { disposables.addDisposable(it) }

        stampToggleButton.setOnClickListener {
            val selected = !stampToggleButton.isSelected
            stampToggleButton.isSelected = selected
            stampCloseButton.visibility = if (selected) View.VISIBLE else View.GONE
        }

        // One page per stamp package, and each page gets its package id. getCount reads the
        // store live, so StampTabsConsumer must notify the adapter on every change.
        val adapter = object : FragmentPagerAdapter(fragmentManager) {
            override fun getCount(): Int = stampPackagesStore.size

            override fun getItem(position: Int): Fragment = StampListFragment.newInstance(stampPackagesStore[position].id)
        }
        pager.adapter = adapter

        // distinctUntilChanged drops a change equal to the previous one. Each change that passes
        // re-notifies the adapter and rebuilds every tab's icon.
        stampPackagesStore.changes.distinctUntilChanged()
            .subscribe(StampTabsConsumer(adapter, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .also { disposables.addDisposable(it) }

        // Binding the tabs to the pager makes the tab count follow the adapter, which
        // StampTabsConsumer relies on when it reads stampTabs right after notifyDataSetChanged.
        stampTabs.setupWithViewPager(pager)

        // NonNullFilter keeps only true, so only focus gains pass, and repeated equal values are
        // dropped first.
        messageText.focusChanges().distinctUntilChanged()
            .filter(NonNullFilter)
            .subscribe(ComposerFocusConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .also { disposables.addDisposable(it) }

        // Taps also reset the footer, which covers taps on a field that already has focus and so
        // emits no focus change.
        messageText.clicks()
            .subscribe(ComposerResetConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .also { disposables.addDisposable(it) }
    }

    /**
     * Only the panel and its button are reset; the toggle and close button are reset by the
     * consumers that call this.
     */
    fun hideStampPanel() {
        stampButton.isSelected = false
        stampPanel.visibility = View.GONE
    }

    override fun addChild(child: DisposableContainer) = disposables.addChild(child)

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }

    interface EditTemplateListener {
        fun openEditTemplate()
    }
}
