package net.dorviria.component.upload_card.ui.fenbeRa

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.injection3.AppComponent
import app.photocapture.PhotoCaptureRepository
import backend.cards
import backend.joinTeam
import enums.UserRelation
import net.dorviria.component.label.ui.attach.SolroRiaAttachActivity
import net.dorviria.R
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity
import net.dorviria.common.component.worker.friendCards.SendFriendCardWorker
import net.dorviria.datasource.sqlite.ShotMode
import net.dorviria.domain.card.Card
import net.dorviria.domain.person.PersonId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.WithBackend
import testing.launchApp
import testing.tapComposeSwitch
import testing.tapComposeText
import testing.onWorkerThread
import testing.shownTexts
import testing.signIn
import testing.waitFor
import testing.waitUntil
import testing.workerParameters
import java.io.File

/**
 * The sequential scan's review list (SequentialFenbeRaListActivity, opened by DalvaLorFragment / CameraActivity
 * with a plain Intent when the shooting ends). It lists the friend card photos the continuous shots saved; the camera
 * is a device, so two made-up card images are saved as DalvaLorViewModel saves a shot.
 */
@RunWith(RobolectricTestRunner::class)
class SequentialFenbeRaListActivityTest : WithBackend() {

    private fun captureBatch(component: AppComponent, count: Int) {
        val context = RuntimeEnvironment.getApplication()
        val capture = PhotoCaptureRepository(component.useCaseDispatcherProvider.get(), component.photoDataDaoProvider.get())
        repeat(count) { n ->
            val image = File(context.filesDir, "sequential-card-$n.jpg").apply {
                outputStream().use { Bitmap.createBitmap(91, 55, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
            capture.savePhoto(Card.CardKind.Friend, PhotoCaptureRepository.CaptureSide.SINGLE, image.path, ShotMode.CONTINUOUS_SHOT).blockingGet()
        }
    }

    /** Captures two cards and opens the list once it shows the settings row, then one row per captured card. */
    private fun openListOfTwoCards(component: AppComponent): Pair<SequentialFenbeRaListActivity, RecyclerView> {
        captureBatch(component, 2)
        val intent = Intent(RuntimeEnvironment.getApplication(), SequentialFenbeRaListActivity::class.java)
        val list = Robolectric.buildActivity(SequentialFenbeRaListActivity::class.java, intent).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.scanned_card_list)
        waitUntil("two card rows") { (recycler.adapter as ConcatAdapter).adapters[1].itemCount == 3 }
        return list to recycler
    }

    /** Register: one SendFriendCardWorker is queued per card and run, and the screen moves on to the contacts. */
    private fun registerAndUpload(list: SequentialFenbeRaListActivity) {
        list.findViewById<View>(R.id.register_card_button).performClick()
        val context = RuntimeEnvironment.getApplication()
        val workManager = WorkManager.getInstance(context) as WorkManagerImpl
        val requests = waitFor("two queued uploads") {
            workManager.getWorkInfosByTag("TAG_SEND_FRIEND_CARD_WORKER").get().takeIf { it.size == 2 }
        }
        val next = waitFor("the contacts screen") { shadowOf(list).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // WorkManager's scheduler is a device service here: run each queued request's worker with its own input
        requests.forEach { request ->
            val input = onWorkerThread { workManager.workDatabase.workSpecDao().getWorkSpec(request.id.toString())!!.input }
            assertEquals(ListenableWorker.Result.success(), onWorkerThread { SendFriendCardWorker(context, workerParameters(input)).doWork() })
        }
    }

    @Test
    fun aCapturedBatchIsListedAndRegistered() {
        val component = signIn()
        val (list, _) = openListOfTwoCards(component)
        registerAndUpload(list)
        val taroId = backend.user(TARO_MAIL)!!.eightUserId
        val images = synchronized(backend) { backend.cards.ocrResults[taroId]!!.map { it["image"].asText() } }
        assertEquals(setOf("sequential-card-0.jpg", "sequential-card-1.jpg"), images.toSet())
        assertEquals(2, synchronized(backend) { backend.cards.friendCards[taroId]!!.size })
        assertEquals(0, component.photoDataDaoProvider.get().findByCardKind(Card.CardKind.Friend).size)
    }

    /**
     * A team member who shares the scanned cards: the "Shared tags" row opens the team's shared tags; the cards go under
     * both tags picked, and the team shares their people: a team card page, as team contacts opens it, shows both tags.
     */
    @Test
    fun theSharedTagsPickedForTheScannedCardsEachListThem() {
        backend.joinTeam(TARO_MAIL)
        val component = signIn()
        launchApp()
        val (list, recycler) = openListOfTwoCards(component)
        // sharing with the team switched on adds the tags row
        tapComposeSwitch(waitFor("the share switch") { recycler.findViewHolderForAdapterPosition(0) }.itemView)
        waitUntil("the tags row") { (recycler.adapter as ConcatAdapter).adapters[0].itemCount == 2 }
        val tagsRow = waitFor("the tags row") { recycler.findViewHolderForAdapterPosition(1) }.itemView
        tapComposeText(tagsRow, list.getString(R.string.scanned_card_list_label_place_holder))
        val next = shadowOf(list).nextStartedActivity
        assertEquals(SolroRiaAttachActivity::class.java.name, next.component?.className)
        val tags = Robolectric.buildActivity(SolroRiaAttachActivity::class.java, next).setup().get()
        val tagList = tags.findViewById<RecyclerView>(R.id.tag_list)
        waitUntil("the team's tags listed") { shownTexts(tagList).containsAll(listOf("Trade fair", "Key accounts")) }
        (0..1).forEach { tagList.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        tags.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.done, 0)
        waitUntil("the tags screen closes") { tags.isFinishing }

        registerAndUpload(list)
        val taroId = backend.user(TARO_MAIL)!!.eightUserId
        val people = synchronized(backend) {
            // taken off, so that the class's other tests start with no scanned cards
            val scanned = backend.cards.friendCards.remove(taroId)!!.map { it["object_person_id"].asLong() }.also { backend.cards.ocrResults.remove(taroId) }
            val tagged = backend.cards.teams[5001L]!!["shared_tags"].associate { it["id"].asLong() to it["tagged_people"].map { p -> p.asLong() } }
            assertEquals(listOf(true, true), listOf(5701L, 5702L).map { tagged[it]!!.containsAll(scanned) })
            scanned
        }
        val intent = component.featureProvider.get().paymentFeature.newPersonIntent(PersonId(people[0]), UserRelation.FRIEND, isShared = true)
        val page = Robolectric.buildActivity(SharedFriendCardDetailActivity::class.java, intent).setup().get()
        waitUntil("the team card page's tags") { "Trade fair, Key accounts" in shownTexts(page.findViewById(R.id.card_list)) }
    }

    @Test
    fun aCardIsDeletedOnlyOnceConfirmed() {
        val component = signIn()
        val (list, recycler) = openListOfTwoCards(component)
        val cardsAdapter = (recycler.adapter as ConcatAdapter).adapters[1]
        fun savedCards() = component.photoDataDaoProvider.get().findByCardKind(Card.CardKind.Friend).map { File(it.frontPath).name }

        // the first card row's menu asks first: cancel keeps the card, delete removes only that card
        fun answerDeleteOfFirstCard(which: Int) {
            waitFor("a card row") {
                // the share settings rows (they follow the user status that the app's start loads), the scan settings row, then the cards
                val position = (recycler.adapter as ConcatAdapter).adapters[0].itemCount + 1
                recycler.scrollToPosition(position)
                recycler.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.menuButton)
            }.performClick()
            val confirm = waitFor("the delete confirmation") {
                list.supportFragmentManager.findFragmentByTag("DIALOG_TAG_CONFIRM_DELETE") as DialogFragment?
            }
            (confirm.dialog as AlertDialog).getButton(which).performClick()
            waitUntil("the confirmation closes") { list.supportFragmentManager.findFragmentByTag("DIALOG_TAG_CONFIRM_DELETE") == null }
        }
        answerDeleteOfFirstCard(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(setOf("sequential-card-0.jpg", "sequential-card-1.jpg"), savedCards().toSet())

        answerDeleteOfFirstCard(AlertDialog.BUTTON_POSITIVE)
        waitUntil("one card row") { cardsAdapter.itemCount == 2 }
        assertEquals(listOf("sequential-card-1.jpg"), savedCards())
        assertFalse(list.isFinishing)
    }
}
