/*
 * Runs an ENQ/ACK handshake over a BLE connection's output stream, with one shared socket reader.
 * Callers park continuations: acceptEnquiry parks one until something resumes it, and
 * awaitAcknowledgedWait sends ENQ and resolves its waiter with TimedOut, Failed or Finished. Both
 * paths start the reader through the readerStarted flag, and startReadingSocket clears it when
 * reading ends so a later call can restart it. The status changes made here are made while holding
 * status.lock.
 */
package app.bluetooth.preconnect

import common.BleConnection
import common.Logger2
import java.io.IOException
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class Negotiator(
    val ioDispatcher:CoroutineDispatcher,
    val peerUUID:UUID,
    val connection: BleConnection, val status:DetectorState, val lastError:BlePreConnection?) {
    private val logger=Logger2()
    /**
     * Holds the waiter of the latest acceptEnquiry call; a new call cancels the previous waiter
     * before replacing it.
     */
    private var enquiryContinuation: CancellableContinuation<Any?>? = null
    private var ackContinuation: CancellableContinuation<Any?>? = null
    /** ACK待機のタイムアウト処理 */
    private var readJob: Job? = null
    /** ソケットの読み込みを開始済みか */
    private val readerStarted=AtomicBoolean(false)

    /**
     * Resumes only a continuation that is still active, so a waiter already resumed or cancelled
     * is logged and left alone; the catch covers a resume that races the isActive check.
     */
    private fun safeResume(k: CancellableContinuation<Any?>, new:Any){
        if (k.isActive) {
            try {
                k.resume(new)
            } catch (e: IllegalStateException) {
                logger.warn("safeResume IllegalStateException")
            }
        } else {
            logger.warn("safeResume notActive")
        }
    }



    /**
     * 受信を待機する。
     * ソケットの読み込みが始まっていなければ開始する。
     */
    suspend fun acceptEnquiry(): Any? {
        // The reader runs in its own scope, not as a child of this one, so the call returns once
        // the enquiry arrives and the reader goes on until the connection closes.
        return coroutineScope {
            suspendCancellableCoroutine<Any?> { k ->
                enquiryContinuation?.cancel()
                enquiryContinuation = k
                // getAndSet checks and claims in one atomic step, so concurrent callers launch at
                // most one reader.
                if (!readerStarted.getAndSet(true)) {
                    CoroutineScope(ioDispatcher).launch {
                        startReadingSocket()
                    }
                }
            }
        }
    }

    private suspend fun startReadingSocket(){
        withContext(ioDispatcher) {
            readSocketCoroutine(this@Negotiator)
        }
        // Clearing the flag after reading returns lets the next acceptEnquiry or ENQ send start a
        // fresh reader.
        readerStarted.set(false)
        logger.log("Negotiator終了 "+(lastError?.formatDevice()))
    }

    /**
     *  ACKの待機
     * ENQを送信してSentEnquiry状態への更新を試みる。
     * 実行中でない時、またはSentEnquiry状態の時は何もせずTimedOutを返す。
     * 5秒後にFailedを返してNoEnquiry状態に戻す。
     */
    private suspend fun CoroutineScope.awaitAcknowledgedWait(ackWaiter: CancellableContinuation<Any?>){
        try {
            status.lock.withLock {
                // Both early exits resume the waiter with TimedOut without writing anything and
                // leave status unchanged.
                if (status.executionState == ExecutionState.NOT_EXECUTING) {
                    // すでに実行されないのでタイムアウトのように振る舞う
                    safeResume(ackWaiter, TouchMarker.TimedOut)
                    return
                }
                if (status.status is SendStatus.SentEnquiry) {
                    // すでにsentEnquiryなのでタイムアウトのように振る舞う
                    safeResume(ackWaiter, TouchMarker.TimedOut)
                    return
                }
                // The write happens inside the lock, so other lock holders never see NoEnquiry
                // between the ENQ going out and SentEnquiry being recorded.
                withContext(ioDispatcher) {
                    connection.outputStream.write(ControlCode.ENQ.controlCode)
                }
                val sentEnquiry = SendStatus.SentEnquiry(peerUUID)
                status.status = sentEnquiry
                logger.log("ENQ送信済み SendStatus=" + (sentEnquiry.describe()) + " AwaitStatus=" + (status.executionState))

            }

            // Unlike acceptEnquiry, this reader is launched in the receiver scope, so it is a
            // child of the caller's scope.
            if (!readerStarted.getAndSet(true)) {
                launch {
                    startReadingSocket()
                }
            }

            // 完了を待機する
            readJob?.cancel()
            // Only one timer is pending, because a new ENQ cancels the earlier one. Example: ENQ
            // is sent and no ACK arrives within 5000 ms, so the waiter gets Failed and status
            // returns to NoEnquiry, which lets a later call send ENQ again.
            readJob = launch {
                delay(5000)
                safeResume(ackWaiter, TouchMarker.Failed)
                ackContinuation = null
                status.lock.withLock {
                    status.status = SendStatus.NoEnquiry
                }
            }
        }catch (e:IOException){
            // A failed write gets here before SentEnquiry is stored, so status keeps its previous
            // value and the waiter gets Finished.
            logger.error("ENQの送信に失敗", e)
            safeResume(ackWaiter, TouchMarker.Finished)
        }


    }
}
