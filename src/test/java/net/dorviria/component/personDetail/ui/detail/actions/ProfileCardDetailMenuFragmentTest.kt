package net.dorviria.component.personDetail.ui.detail.actions

import androidx.appcompat.app.AlertDialog
import app.profile2.ShowProfileMenuClickListener
import backend.cards
import backend.joinTeam
import enums.UserRelation
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity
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
import testing.signIn
import testing.waitFor
import testing.waitUntil

/** D-area: a person of mine shared with my team from the profile card detail's menu, then unshared. */
@RunWith(RobolectricTestRunner::class)
class ProfileCardDetailMenuFragmentTest : WithBackend() {

    /** Opens the menu with [first] on top (as the menu items store lists it) and taps that item in the menu's dialog. */
    @Suppress("DEPRECATION")
    private fun ProfileCardDetailActivity.pick(first: ProfileCardDetailMenuItem) {
        val items = listOf(first, ProfileCardDetailMenuItem.UpdateRequest, ProfileCardDetailMenuItem.Delete, ProfileCardDetailMenuItem.Report)
        ShowProfileMenuClickListener(this, items).onClick(findViewById(R.id.toolbar))
        val menu = waitFor("the menu dialog") {
            supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().firstOrNull { it.targetFragment is ProfileCardDetailMenuFragment }
        }
        val list = (menu.dialog as AlertDialog).listView
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
    }

    /** The people of mine whose cards the team holds of [personId], as the stand-in keeps them. */
    private fun collectorsOf(personId: Long) = synchronized(backend) {
        backend.cards.teams[5001]!!["shared_people"][personId.toString()]?.get("collected_cards")?.map { it["contacted_person"]["person_id"].asLong() }.orEmpty()
    }

    /** Signs in as a member of the seed team and opens [personId]'s profile card detail as the app opens a tapped Eight user. */
    private fun open(personId: Long): ProfileCardDetailActivity {
        backend.joinTeam(TARO_MAIL)
        val component = signIn()
        launchApp()
        // The Intent PersonDetailIntentFactory.newPersonIntent builds for an Eight user.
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

    /** The backend refuses the share (Yuki Mori is no contact of mine): the menu closes on the server error toast, not the share toast. */
    @Test
    fun aRefusedShareClosesTheMenuOnTheServerError() {
        val activity = open(1104)
        // The screen's own load of the team's cards of a person the team does not share ends first, on its error dialog.
        waitFor("the load's error dialog") { activity.supportFragmentManager.findFragmentByTag("DIALOG_ERROR") }
        val toasts = ShadowToast.shownToastCount()
        activity.pick(ProfileCardDetailMenuItem.Share)
        waitUntil("the menu closes") { activity.supportFragmentManager.fragments.none { it is ProfileCardDetailMenuFragment } }
        waitUntil("a toast") { ShadowToast.shownToastCount() > toasts }
        assertEquals(activity.getString(R.string.v8_toast_error_server_error_string), ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<Long>(), collectorsOf(1104))
    }
}
