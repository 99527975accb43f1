/*
 * Passes finished states on to o. E hands the ve.y_2.a-converted state and vd.b.c(o) to g_2.a,
 * while F calls o.resumeWith with it directly.
 */
package af

import kotlin.coroutines.CoroutineContext

open class v_2<T>(
  context: CoroutineContext,
  @JvmField val o: ud.a_2<T>
) : ve.a_2<T>(context, true, true),
  wd.d {

  override fun E(state: Any?) {
    val intercepted = vd.b.c(o)
    g_2.a(ve.y_2.a(state), intercepted)
  }

  override fun F(state: Any?) {
    o.resumeWith(ve.y_2.a(state))
  }

  final override fun X(): Boolean = true

  final override val callerFrame: wd.d?
    get() = o as? wd.d
}
