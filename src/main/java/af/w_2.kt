/*
 * Keeps pointer and cleaned counts in one atomic int, changed only through the shared updater o
 * and compared against g(), so a single read shows both counts.
 */
package af

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext

abstract class w_2<S : w_2<S>>(
  @JvmField val i: Long,
  prev: S?,
  pointers: Int
) : b<S>(prev),
  ve.g2_2 {
  // The pointer count is kept in the upper 16 bits, the count of cleaned slots in the lower bits.
  @Volatile
  private var `cleanedAndPointers$volatile`: Int = pointers shl 16

  /**
   * True only with zero pointers, cleaned count equal to g(), and c() non-null. For example, with
   * g() = 4 the value must be exactly 4.
   */
  final override fun d(): Boolean =
    o.get(this) == g() && c() != null

  /**
   * Drops one pointer. For example, one pointer with four cleaned gives 65536 + 4, which drops to
   * 4; that equals g() = 4, so the result is true.
   */
  fun f(): Boolean {
    return o.addAndGet(this, -65536) == g() && c() != null
  }

  /**
   * Counts one cleaned slot and calls e() once the packed value equals g(), which needs no
   * pointers held.
   */
  fun i() {
    val result = o.incrementAndGet(this)

    if (result == g()) e()
  }

  /**
   * Retries the compare-and-set until a pointer is added, but refuses once the d() condition
   * already holds.
   */
  fun j(): Boolean {
    while (true) {
      val state = o.get(this)

      if (state == g() && c() != null) return false

      if (o.compareAndSet(this, state, state + 65536)) return true
    }
  }

  abstract fun g(): Int

  abstract fun h(index: Int, context: CoroutineContext)

  companion object {
    @JvmField
    val o: AtomicIntegerFieldUpdater<w_2<*>> =
      AtomicIntegerFieldUpdater.newUpdater(w_2::class.java, "cleanedAndPointers\$volatile")
  }
}
