package net.dorviria.common.component.worker.friendCards

import androidx.work.ListenableWorker
import backend.cards
import net.dorviria.domain.card.Card
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TARO_MAIL
import testing.scanAndSendFriendCard
import testing.signIn
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class SendFriendCardWorkerTest : WithBackend() {
    @Test
    fun aCapturedCardIsUploadedAsAFriendCard() {
        val component = signIn()
        val photoDataDao = component.photoDataDaoProvider.get()
        // a captured card, sent: the worker queued for it uploads it
        assertEquals(ListenableWorker.Result.success(), scanAndSendFriendCard(component, "captured-card.jpg"))

        val taroId = backend.user(TARO_MAIL)!!.eightUserId
        assertTrue(photoDataDao.findByCardKind(Card.CardKind.Friend).isEmpty())
        val uploaded = synchronized(backend) { backend.cards.friendCards[taroId]!!.single() }
        // the image went to the OCR first, and the card was registered with that OCR result
        val ocr = synchronized(backend) { backend.cards.ocrResults[taroId]!!.single() }
        assertEquals("captured-card.jpg", ocr["image"].asText())
        assertEquals(ocr["id"].asText(), uploaded["sent"]["ocr_result_card_id"].asText())
        // the uploaded card is kept as the user's new friend card
        assertTrue(component.cardDaoProvider.get().findCard(uploaded["id"].asLong(), Card.CardKind.Friend) != null)
    }
}
