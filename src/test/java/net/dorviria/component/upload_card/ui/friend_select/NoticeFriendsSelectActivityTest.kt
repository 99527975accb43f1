package net.dorviria.component.upload_card.ui.friend_select

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.cards
import net.dorviria.R
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsActivity
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsFirstFragment
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment
import net.dorviria.component.upload_card.ui.settings.ocrresult.UploadProfileCardSettingsOcrResultFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.waitUntil
import testing.WithBackend
import testing.captureMyNewCard

@RunWith(RobolectricTestRunner::class)
class NoticeFriendsSelectActivityTest : WithBackend() {
    private fun <T> waitFor(what: String, get: () -> T?): T {
        var value: T? = null
        waitUntil(what) { get().also { value = it } != null }
        return value!!
    }

    /** Adding a new card of mine: the friends picker lists my scanned friend card, ticked; done → that friend is told about the new card. */
    @Test
    fun myScannedFriendIsToldAboutMyNewCard() {
        val (settings, second) = upToTheDetailsStep()
        val taro = backend.user(TARO_MAIL)!!
        val cardsBefore = synchronized(backend) { taro.cards.size }
        val picker = openPicker(settings, second)
        // The picker lists only friend cards (cards I scanned of people who are not users): Yuki, not the users Jiro and Keiko.
        assertEquals(listOf("Yuki Mori"), picker.cardCheckListStore.items.filterIsInstance<CardCheckListItem.Card>().map { it.person.firstCard.fullName })
        assertEquals("1", picker.findViewById<TextView>(R.id.selectedCount).text.toString())
        picker.finish()

        // done → the confirmation → my new card is registered and Yuki's card is told about it
        second.requireView().findViewById<View>(R.id.done_button).performClick()
        waitUntil("the confirmation") { second.parentFragmentManager.findFragmentByTag("DIALOG_TAG_NOTICE_FRIENDS") != null }
        second.onDialogClicked("DIALOG_TAG_NOTICE_FRIENDS", null, DialogInterface.BUTTON_POSITIVE, false)
        waitUntil("the new card registered") { synchronized(backend) { taro.cards.size == cardsBefore + 1 } }
        val newCardId = synchronized(backend) { taro.cards.last()["card_id"].asLong() }
        waitUntil("the friends told") { synchronized(backend) { backend.cards.noticedFriends[newCardId] } != null }
        assertEquals(listOf(2104L), synchronized(backend) { backend.cards.noticedFriends[newCardId] })
    }

    /** The picker shows each month's heading above that month's cards (FriendCardList put it below them). */
    @Test
    fun eachMonthsHeadingComesAboveItsCards() {
        val (settings, second) = upToTheDetailsStep()
        val list = openPicker(settings, second).findViewById<RecyclerView>(R.id.friendCheckListView)
        // the rows as shown, top to bottom: a heading as "heading", a card as its name
        val rows = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.map {
            if (it is CardCheckListSectionHeaderViewHolder) "heading" else (it as CardCheckViewHolder).personName.text.toString()
        }
        assertEquals(listOf("heading", "Yuki Mori"), rows)
    }

    /** On the details step, "tell my friends by mail" on, then "choose who to tell" opens the picker as the app starts it. */
    private fun openPicker(settings: UploadProfileCardSettingsActivity, second: UploadProfileCardSettingsSecondCurrentFragment): NoticeFriendsSelectActivity {
        second.requireView().findViewById<android.widget.CompoundButton>(R.id.mail_switch).performClick()
        second.requireView().findViewById<View>(R.id.current_select_mail_address).performClick()
        val picker = Robolectric.buildActivity(NoticeFriendsSelectActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        rowOf(picker, "Yuki Mori")
        return picker
    }

    private fun rowOf(picker: NoticeFriendsSelectActivity, name: String): View {
        val list = picker.findViewById<RecyclerView>(R.id.friendCheckListView)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.personName)?.text?.toString() == name }
    }

    /** Sign-in, sync, then "add a card" through the camera (a device: a made-up shot), the OCR step and the kind step (a current card). */
    private fun upToTheDetailsStep(): Pair<UploadProfileCardSettingsActivity, UploadProfileCardSettingsSecondCurrentFragment> {
        // Yuki Mori's card, which I scanned and the entry service finished (a friend card, seed person 1104), is among my contacts.
        synchronized(backend) { backend.user(TARO_MAIL)!!.contacts.let { if (1104L !in it) it += 1104L } }
        val settings = Robolectric.buildActivity(UploadProfileCardSettingsActivity::class.java, captureMyNewCard()).setup().get()
        val ocrResult = settings.supportFragmentManager.fragments.filterIsInstance<UploadProfileCardSettingsOcrResultFragment>().single()
        waitFor("recognition finished") { ocrResult.viewModel.uiState.value.takeIf { ocrResult.viewModel.isOcrFinishedState.state.value } }
        ocrResult.viewModel.updateUserName("Taro Yamada")
        ocrResult.viewModel.updateCompanyName("New Ventures K.K.")
        ocrResult.viewModel.updateMailAddress("taro@new-ventures.example")
        ocrResult.viewModel.submit()
        val first = waitFor("kind step") { settings.supportFragmentManager.fragments.filterIsInstance<UploadProfileCardSettingsFirstFragment>().singleOrNull()?.view }
        first.findViewById<View>(R.id.current_sub).performClick()
        waitFor("next enabled") { first.findViewById<View>(R.id.next_button).takeIf { it.isEnabled } }.performClick()
        return settings to waitFor("details step") { settings.supportFragmentManager.fragments.filterIsInstance<UploadProfileCardSettingsSecondCurrentFragment>().singleOrNull() }
    }
}
