package functions

/** A consuming step of a reactive chain (RxJava 3 Consumer). */
interface Consumer2<T : Any> : io.reactivex.rxjava3.functions.Consumer<T>
