/*
 * Runs the flow through a CollectWithCancelCollector that sends each finished item into this
 * producer's channel.
 */
package cytatia.touch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

/**
 * flow の各要素を block で処理してから送り出す。
 * 新しい要素を受け取ったら、前の要素の処理をキャンセルして終了を待ってから次の処理を始める。
 */
class CollectWithCancelBlock(
    private val flow: Flow<Any>,
    private val block: suspend CoroutineScope.(Any) -> Any
) {
    suspend operator fun ProducerScope<Any>.invoke() {
        // Each call gets a fresh job slot, so separate invocations never cancel each other's work.
        val latch = Ref.ObjectRef<Job>()
        flow.collect(CollectWithCancelCollector(latch, this, block))
    }
}
