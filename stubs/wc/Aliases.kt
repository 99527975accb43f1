// Stand-in names: wc = minified io.reactivex.rxjava3.internal.operators.single (RxJava 3); where the code only names
// such an operator as a type it is a Single, joined here by typealias (built operators were mended at the call site).
package wc

typealias m_2<T> = io.reactivex.rxjava3.core.Single<T>
typealias a_2<T> = io.reactivex.rxjava3.core.Single<T>
typealias SingleMap<T, R> = io.reactivex.rxjava3.core.Single<R>
typealias k_2<T> = io.reactivex.rxjava3.core.Single<T>
typealias i_2<T, R> = io.reactivex.rxjava3.core.Single<R>
typealias p_2<T> = io.reactivex.rxjava3.core.Single<T>
typealias q_2<T> = io.reactivex.rxjava3.core.Single<T>
typealias g_2<T> = io.reactivex.rxjava3.core.Single<T>
