/*
 * Shows the chat room screen: a toolbar, then a tab strip over a two-page pager. Both pages are
 * room-list fragments and differ only in the KEY_ROOM_VISIBILITY flag each one gets. The options
 * menu adds one always-shown button that logs the tap and opens the member picker in CREATE mode,
 * and the home button closes the screen. The injected logger must be set before any menu tap, and
 * the Dagger base class does this in onCreate.
 */
package net.dorviria.component.chat.ui.rooms

import actionlog.ActionLogger
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity
import extensions.setActionBarTitleRes

class ChatRoomsActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var actionLogger: ActionLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_rooms)
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar?.let { it.setActionBarTitleRes(true, R.string.message_title_navigation_bar) }
        val tabLayout = findViewById<TabLayout>(R.id.fragment_chat_rooms_tab)
        val viewPager = findViewById<ViewPager>(R.id.fragment_chat_rooms_view_pager)
        // FragmentPagerAdapter calls getItem only when the fragment manager does not already hold
        // the fragment for a position, so each page's list choice travels in its arguments bundle,
        // not in fields set later.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {

            // Must match the cases in getItem, where any other position throws.
            override fun getCount() = 2
            override fun getItem(position: Int) =
                when (position) {
                    0 -> ChatRoomListFragment().apply {
                        arguments = Bundle().apply {
                            // activeなルーム用のstate
                            putBoolean("KEY_ROOM_VISIBILITY", true)
                        }
                    }
                    1 -> ChatRoomListFragment().apply {
                        arguments = Bundle().apply {
                            // archiveされている(非通知の)ルーム用のstate
                            putBoolean("KEY_ROOM_VISIBILITY", false)
                        }
                    }
                    else -> throw IllegalArgumentException()
                }

            // Any position other than 0 gets the hidden-list title, which is correct only because
            // getCount is 2.
            override fun getPageTitle(position: Int): CharSequence {
                return getString(
                    if (position == 0) {
                        R.string.v8_fragment_chat_rooms_container_tab_inbox
                    } else {
                        R.string.v8_fragment_chat_rooms_container_tab_hidden
                    }
                )
            }
        }
        // Runs after the adapter is set, so the tabs are built from its two page titles.
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // MENU_ID_NEW identifies this item in onOptionsItemSelected, and SHOW_AS_ACTION_ALWAYS
        // keeps its icon in the toolbar instead of the overflow menu.
        menu.add(0, MENU_ID_NEW, 0, "new")
            .setIcon(R.drawable.icon_add_blue)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        MENU_ID_NEW -> {
            actionLogger.logStringRes(R.string.action_log_chat_room_activity_tap_new_message_button)
            val intent = Intent(this, SelectChatMemberActivity::class.java).apply {
                putExtra("KEY_MODE", SelectChatMemberActivity.Mode.CREATE)
            }
            startActivity(intent)
            true
        }
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    companion object {

        private const val MENU_ID_NEW = 1
    }
}
