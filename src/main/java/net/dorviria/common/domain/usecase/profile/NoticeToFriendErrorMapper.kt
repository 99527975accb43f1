package net.dorviria.common.domain.usecase.profile

import mc.h_2

/**
 * どのエラーもNoticeToFriendErrorに置き換えるマッパー
 */
object NoticeToFriendErrorMapper : h_2<Throwable, jc.b> {
    override fun apply(throwable: Throwable): jc.b {
        // The original cause is dropped, and callers see only a new NoticeToFriendError.
        return jc.b.e(SendProfileCardUseCase.NoticeToFriendError())
    }
}
