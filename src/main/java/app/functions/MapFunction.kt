package app.functions

/** A mapping step of a reactive chain (RxJava 3 Function). */
interface MapFunction<T : Any, R : Any> : io.reactivex.rxjava3.functions.Function<T, R>
