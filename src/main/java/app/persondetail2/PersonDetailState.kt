/*
 * Models link request states as a sealed set, so a when over them can be exhaustive, and only
 * Received carries data.
 */
package app.persondetail2

import option.Option

sealed class PersonDetailState {

    /** リンクをしていない状態 */
    object NotRequested : PersonDetailState()

    /**
     * Carries no data, just like NotRequested and Accepted.
     */
    object Cancelled: PersonDetailState()

    /** 相手から申請があった状態
     * @param requestComment 申請時に込められたコメント
     */
    data class Received(val requestComment: Option<String>) : PersonDetailState()

    /** リンクを受け入れた状態 */
    object Accepted : PersonDetailState()

}
