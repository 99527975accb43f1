package functions

/** A mapping step of a reactive chain (RxJava 3 Function). */
interface Function3<T : Any, R : Any> : io.reactivex.rxjava3.functions.Function<T, R>
