package app.core.util

import io.reactivex.rxjava3.core.Observable
import app.core.common.applySchedulers as commonApplySchedulers

/** app.core.common's applySchedulers (io, then main thread) under the package its callers import. */
fun <T : Any> Observable<T>.applySchedulers(): Observable<T> = commonApplySchedulers()
