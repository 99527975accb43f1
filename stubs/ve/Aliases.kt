// Stand-in names: ve = minified kotlinx.coroutines, joined to the real types by typealias.
package ve

typealias m_2<T> = kotlinx.coroutines.CancellableContinuation<T>
typealias h0_2 = kotlinx.coroutines.CoroutineScope
typealias l2_2 = kotlinx.coroutines.Job
