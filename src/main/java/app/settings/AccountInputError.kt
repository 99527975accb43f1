/*
 * Lists the input errors that account settings can report. Validators return these constants
 * directly, and numeric server codes are turned into them through fromCode.
 */
package app.settings

enum class AccountInputError {

    /**
     * メールアドレス未入力エラー
     */
    MAIL_ADDRESS_EMPTY,

    /**
     * メールアドレス文字数不整合エラー
     */
    MAIL_ADDRESS_LENGTH_INVALID,

    /**
     * メールアドレスフォーマット不正エラー
     */
    MAIL_ADDRESS_FORMAT_INVALID,

    /**
     * パスワード文字数不整合エラー
     */
    PASSWORD_LENGTH_INVALID,

    /**
     * パスワード文字種不足エラー
     */
    PASSWORD_CHARACTER_KIND_INVALID,

    /**
     * 新パスワードと再入力不一致エラー
     */
    PASSWORD_DISCORDANCE_WITH_CONFIRM,

    /**
     * 現在のパスワードエラー
     */
    PASSWORD_CURRENT_WRONG,

    /**
     * 現在のパスワードと同一文字列エラー
     */
    PASSWORD_SAME_AS_CURRENT,

    /**
     * 既に「ID利用者」状態である
     */
    ALREADY_AN_ID_USER,

    /**
     * 既に指定の「ID」がある
     */
    ALREADY_HAS_THE_SPECIFIC_ID,

    NOT_FOUND,

    UNKNOWN;

    companion object {

        @JvmStatic
        fun fromCode(code: Int?): AccountInputError {
            return when (code) {
                1 -> PASSWORD_LENGTH_INVALID
                2 -> PASSWORD_CHARACTER_KIND_INVALID
                3 -> PASSWORD_DISCORDANCE_WITH_CONFIRM
                4 -> PASSWORD_CURRENT_WRONG
                5 -> PASSWORD_SAME_AS_CURRENT
                11 -> MAIL_ADDRESS_LENGTH_INVALID
                12 -> MAIL_ADDRESS_FORMAT_INVALID
                else -> UNKNOWN
            }
        }
    }
}
