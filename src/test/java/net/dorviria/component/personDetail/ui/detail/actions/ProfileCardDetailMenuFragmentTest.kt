package net.dorviria.component.personDetail.ui.detail.actions

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import backend.cards
import backend.joinTeam
import enums.UserRelation
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailAdapter
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.detail.ProfileCardDetailMenuItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.TARO_MAIL
import testing.WithBackend
import testing.launchApp
import testing.signInAndSync
import testing.waitFor
import testing.waitUntil

/** D-area: a person of mine shared with my team from the profile card detail's menu, then unshared. */
@RunWith(RobolectricTestRunner::class)
class ProfileCardDetailMenuFragmentTest : WithBackend() {

    /**
     * Opens the screen's menu from its button and taps [item] in the menu's dialog. The items follow the person's share
     * status as the app stores it, so a menu without [item] yet is closed and opened again.
     */
    @Suppress("DEPRECATION")
    private fun ProfileCardDetailActivity.pick(item: ProfileCardDetailMenuItem) {
        val button = findViewById<View>(R.id.menu_button)
        val (list, position) = waitFor("$item in the menu") {
            if (!button.isVisible) return@waitFor null
            button.performClick()
            val menu = waitFor("the menu dialog") {
                supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().firstOrNull { it.targetFragment is ProfileCardDetailMenuFragment }
            }
            val list = (menu.dialog as AlertDialog).listView
            val position = (0 until list.adapter.count).firstOrNull { list.adapter.getItem(it).toString() == getString(item.titleResId) }
            if (position == null) {
                menu.dialog!!.cancel()
                waitUntil("the menu closes") { supportFragmentManager.fragments.none { it is ProfileCardDetailMenuFragment } }
            }
            position?.let { list to it }
        }
        list.performItemClick(list.adapter.getView(position, null, list), position, 0)
    }

    /** The people of mine whose cards the team holds of [personId], as the stand-in keeps them. */
    private fun collectorsOf(personId: Long) = synchronized(backend) {
        backend.cards.teams[5001]!!["shared_people"][personId.toString()]?.get("collected_cards")?.map { it["contacted_person"]["person_id"].asLong() }.orEmpty()
    }

    /** Signs in as a member of the seed team and opens [personId]'s profile card detail as the app opens a tapped member. */
    private fun open(personId: Long): ProfileCardDetailActivity {
        backend.joinTeam(TARO_MAIL)
        val component = signInAndSync()
        launchApp()
        // The Intent PersonDetailIntentFactory.newPersonIntent builds for a member.
        val intent = component.featureProvider.get().paymentFeature.newPersonIntent(PersonId(personId), UserRelation.EIGHT_USER)
        return Robolectric.buildActivity(ProfileCardDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun sharingThenUnsharingAPersonReachesTheTeam() {
        val activity = open(1102)
        val menuOpen = { activity.supportFragmentManager.fragments.any { it is ProfileCardDetailMenuFragment } }

        activity.pick(ProfileCardDetailMenuItem.Share)
        waitUntil("Keiko Tanaka shared as collected by me") { collectorsOf(1102) == listOf(1001L) }
        waitUntil("the menu closes with the share toast") {
            !menuOpen() && ShadowToast.getTextOfLatestToast() == activity.getString(R.string.people_details_card_date_eightuser_company_premium_share_toast)
        }

        activity.pick(ProfileCardDetailMenuItem.NotShare)
        waitUntil("the share taken back") { collectorsOf(1102).isEmpty() }
        waitUntil("the menu closes with the unshare toast") {
            !menuOpen() && ShadowToast.getTextOfLatestToast() == activity.getString(R.string.people_details_card_date_eightuser_company_premium_not_shared_toast)
        }
    }

    /** The backend refuses the share (Keiko Tanaka left my contacts on another device): the menu closes on the server error toast, not the share toast. */
    @Test
    fun aRefusedShareClosesTheMenuOnTheServerError() {
        val activity = open(1102)
        // The page's own loads (her profile, with its mutual acquaintances, and her posts) end before she leaves.
        val rows = activity.findViewById<RecyclerView>(R.id.profile_card_list).adapter!!
        waitUntil("her profile and posts") {
            (0 until rows.itemCount).map { rows.getItemViewType(it) }.let { ProfileCardDetailAdapter.ViewType.MUTUAL_ACQUAINTANCE.ordinal in it && it.any { type -> type >= ProfileCardDetailAdapter.ViewType.entries.size } }
        }
        val contacts = backend.user(TARO_MAIL)!!.contacts
        synchronized(backend) { contacts.remove(1102L) }
        try {
            val toasts = ShadowToast.shownToastCount()
            activity.pick(ProfileCardDetailMenuItem.Share)
            waitUntil("the menu closes") { activity.supportFragmentManager.fragments.none { it is ProfileCardDetailMenuFragment } }
            waitUntil("a toast") { ShadowToast.shownToastCount() > toasts }
            assertEquals(activity.getString(R.string.v8_toast_error_server_error_string), ShadowToast.getTextOfLatestToast())
        } finally {
            // The stand-in serves the whole class: Keiko goes back into my contacts for the other test.
            synchronized(backend) { contacts.add(1102L) }
        }
        assertEquals(emptyList<Long>(), collectorsOf(1102))
    }
}
