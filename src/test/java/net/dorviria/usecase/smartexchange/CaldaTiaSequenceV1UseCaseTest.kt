/*
 * Tests CaldaTiaSequenceV1UseCase on Robolectric against the backend that WithBackend supplies.
 * Each test signs in, issues a touch-exchange token, and preloads a shadow Bluetooth socket with
 * the partner's token as one JSON line followed by an "end" line. Running the use case trades
 * tokens over that link and queues a tagged request. The test then reads that request's stored
 * input from WorkManager's database and runs ExchangeRequestV1Worker by hand. The first test
 * checks the trade and the exchange the backend records. The second checks that an expired partner
 * token makes the worker fail and leaves the backend's exchanges unchanged.
 */
package net.dorviria.usecase.smartexchange

import android.bluetooth.BluetoothSocket
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.bluetooth.link.BleConnection
import app.injection3.AppComponent
import backend.cards
import exchange.ExchangeMethod
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothSocket
import testing.TARO_MAIL
import testing.onWorkerThread
import testing.launchApp
import testing.signIn
import testing.workerParameters
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class CaldaTiaSequenceV1UseCaseTest : WithBackend() {
    @Test
    fun touchExchangeSwapsTokensAndRequestsTheExchange() {
        val component = signIn()
        launchApp()
        // my token, issued as TouchDetectionStarter issues it
        val myToken = runBlocking { AppComponent.exchangeRepositoryOf(component).issueToken(ExchangeMethod.TOUCH_EXCHANGE) }.getOrThrow()
        // the Bluetooth link is a device: a socket whose other end is Hanako's phone, which sends her token and then its reply
        val socket = Shadow.newInstanceOf(BluetoothSocket::class.java)
        // The shadow exposes both ends of the link: inputStreamFeeder supplies what the use case
        // reads, and outputStreamSink collects what it writes.
        val partner = Shadow.extract<ShadowBluetoothSocket>(socket)
        // The input is read line by line: the partner's token JSON, then "end". Its expired_at is
        // far in the future, so the worker treats the token as valid.
        partner.inputStreamFeeder.write(("{\"person_id\":1002,\"code\":\"touch-hanako\",\"published_at\":\"2024-04-01T09:00:00+09:00\"," +
            "\"expired_at\":\"2099-01-01T00:00:00+09:00\"}\nend\n").toByteArray())
        val useCase = CaldaTiaSequenceV1UseCase(RuntimeEnvironment.getApplication(), component.myPersonIdRawValueRepository(),
            component.cardSyncAction3.get(), component.actionLogger())

        // BleConnection gets an empty callback. getOrThrow makes the test fail at once if execute
        // returns a failed Result.
        val result = runBlocking { useCase.execute(myToken, BleConnection(socket) {}) }.getOrThrow()

        // The person id comes from the partner's token line (1002), not from the signed-in user.
        assertEquals(1002L, result.personId.value)
        // my token went to the partner over the link
        val sent = partner.outputStreamSink.bufferedReader().readLine()
        // Only the first written line is read. The assertion message is that line, so a failure
        // shows exactly what was sent.
        assertTrue(sent, sent.contains("\"code\":\"${myToken.code}\"") && sent.contains("\"person_id\":1001"))
        // it queued ExchangeRequestV1Worker; WorkManager's scheduler is a device service here: run that request's worker
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication()) as WorkManagerImpl
        // single() fails the test if no request, or more than one, was queued under this tag.
        val request = workManager.getWorkInfosByTag("ExchangeRequestV1tWorker").get().single()
        val input = onWorkerThread { workManager.workDatabase.workSpecDao().getWorkSpec(request.id.toString())!!.input }
        // workerParameters carries the queued input, so the worker sees the same data WorkManager
        // would hand it.
        val worker = ExchangeRequestV1Worker(RuntimeEnvironment.getApplication(), workerParameters(input))
        assertEquals(ListenableWorker.Result.success(), onWorkerThread { runBlocking { worker.doWork() } })
        val taro = backend.user(TARO_MAIL)!!
        // Exactly one touch exchange, carrying the partner's code, should be recorded for the
        // signed-in user. Both backend reads are made while holding the backend's monitor.
        assertEquals(listOf("touch-hanako"), synchronized(backend) { backend.cards.touchExchanges[taro.eightUserId]!!.toList() })
        assertTrue(synchronized(backend) { taro.contacts.contains(1002L) })
    }

    /** A partner token whose expiry (as the partner's phone sent it) has passed: the queued worker ends FAILED and asks nothing. */
    @Test
    fun aPartnerTokenPastItsExpiryEndsTheWorkerFailedWithNoRequest() {
        val component = signIn()
        launchApp()
        val myToken = runBlocking { AppComponent.exchangeRepositoryOf(component).issueToken(ExchangeMethod.TOUCH_EXCHANGE) }.getOrThrow()
        val socket = Shadow.newInstanceOf(BluetoothSocket::class.java)
        Shadow.extract<ShadowBluetoothSocket>(socket).inputStreamFeeder.write(("{\"person_id\":1002,\"code\":\"touch-hanako\"," +
            "\"published_at\":\"2024-04-01T09:00:00+09:00\",\"expired_at\":\"2024-04-01T09:03:00+09:00\"}\nend\n").toByteArray())
        val useCase = CaldaTiaSequenceV1UseCase(RuntimeEnvironment.getApplication(), component.myPersonIdRawValueRepository(),
            component.cardSyncAction3.get(), component.actionLogger())
        // execute still succeeds with the expired token; its expiry only matters once the worker
        // runs.
        runBlocking { useCase.execute(myToken, BleConnection(socket) {}) }.getOrThrow()

        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication()) as WorkManagerImpl
        val request = workManager.getWorkInfosByTag("ExchangeRequestV1tWorker").get().single()
        val input = onWorkerThread { workManager.workDatabase.workSpecDao().getWorkSpec(request.id.toString())!!.input }
        val worker = ExchangeRequestV1Worker(RuntimeEnvironment.getApplication(), workerParameters(input))
        // The safe call yields null when no exchange is recorded for the user at all, so before
        // and after compare equal in that case too.
        val exchanges = { synchronized(backend) { backend.cards.touchExchanges[backend.user(TARO_MAIL)!!.eightUserId]?.toList() } }
        val before = exchanges()
        assertEquals(ListenableWorker.Result.failure(), onWorkerThread { runBlocking { worker.doWork() } })
        // the stand-in's record of the token has not expired, so a request would have exchanged the cards
        assertEquals(before, exchanges())
    }
}
