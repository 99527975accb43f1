// Stand-in names: mc = minified io.reactivex.rxjava3.functions (RxJava 3), joined to the real interfaces by typealias.
package mc

typealias h_2<T, R> = io.reactivex.rxjava3.functions.Function<T, R>
typealias Function<T, R> = io.reactivex.rxjava3.functions.Function<T, R>
typealias Function3<T, R> = io.reactivex.rxjava3.functions.Function<T, R>
typealias Mapper<T, R> = io.reactivex.rxjava3.functions.Function<T, R>
typealias e_2<T> = io.reactivex.rxjava3.functions.Consumer<T>
typealias Consumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
typealias Consumer2<T> = io.reactivex.rxjava3.functions.Consumer<T>
typealias i_2<T> = io.reactivex.rxjava3.functions.Predicate<T>
typealias k_2<T> = io.reactivex.rxjava3.functions.Predicate<T>
typealias Predicate<T> = io.reactivex.rxjava3.functions.Predicate<T>
typealias Predicate2<T> = io.reactivex.rxjava3.functions.Predicate<T>
typealias b<T1, T2, R> = io.reactivex.rxjava3.functions.BiFunction<T1, T2, R>
typealias BiFunction2<T1, T2, R> = io.reactivex.rxjava3.functions.BiFunction<T1, T2, R>
typealias a_2 = io.reactivex.rxjava3.functions.Action
typealias f<T1, T2, T3, R> = io.reactivex.rxjava3.functions.Function3<T1, T2, T3, R>
typealias g_2<T1, T2, T3, T4, R> = io.reactivex.rxjava3.functions.Function4<T1, T2, T3, T4, R>
typealias c_2<T1, T2> = io.reactivex.rxjava3.functions.BiPredicate<T1, T2>
