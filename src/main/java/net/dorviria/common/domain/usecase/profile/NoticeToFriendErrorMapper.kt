package net.dorviria.common.domain.usecase.profile

import mc.h_2
import io.reactivex.rxjava3.core.Completable

/**
 * どのエラーもNoticeToFriendErrorに置き換えるマッパー
 */
object NoticeToFriendErrorMapper : h_2<Throwable, jc.b> {
    override fun apply(throwable: Throwable): jc.b {
        // The original cause is dropped, and callers see only a new NoticeToFriendError.
        return Completable.error(SendProfileCardUseCase.NoticeToFriendError())
    }
}
