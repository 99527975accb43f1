/*
 * Always yields a failed Completable holding a new NoticeToFriendError. The original throwable is
 * not passed to it, so subscribers never see its details.
 */
package net.dorviria.common.domain.usecase.profile

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Completable

/**
 * どのエラーもNoticeToFriendErrorに置き換えるマッパー
 */
object NoticeToFriendErrorMapper : Function<Throwable, Completable> {
    override fun apply(throwable: Throwable): Completable {
        return Completable.error(SendProfileCardUseCase.NoticeToFriendError())
    }
}
