package app.companydetail

/**
 * フォローアクションのリスナー
 */
interface FollowListener {
    /** フォローする */
    fun followCompany()

    /** フォローを解除する */
    fun unFollowCompany()
}
