/*
 * A single-method callback; the click handler calls send with a TextView's text.
 */
package personprofile

/**
 * [PersonDetailHeaderHolder]が保持し、ヘッダーのテキストを送るためのコールバック.
 */
interface PersonProfileActionSender {
    fun send(title: String)
}
