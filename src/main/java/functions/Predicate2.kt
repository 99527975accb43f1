package functions

/** A filtering step of a reactive chain (RxJava 3 Predicate). */
interface Predicate2<T : Any> : io.reactivex.rxjava3.functions.Predicate<T>
