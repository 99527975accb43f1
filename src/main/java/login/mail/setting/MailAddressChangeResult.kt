/*
 * Maps each outcome of a mail address change to the title and message string resources of the
 * dialog that reports it. Every failure uses the connection error title and differs only in its
 * message.
 */
package login.mail.setting

import androidx.annotation.StringRes
import net.dorviria.R

/**
 * メールアドレス変更結果
 */
enum class MailAddressChangeResult(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
) {
    /**
     * This is the only outcome with a title of its own.
     */
    SUCCESS(
        R.string.v8_dialog_title_check_string,
        R.string.v8_fragment_user_id_setting_dialog_message_success_change_id_string,
    ),
    /** メールアドレス重複エラー */
    DUPLICATED_EMAIL(
        R.string.common_connection_error_title,
        R.string.v8_fragment_user_id_setting_dialog_message_fail_change_id_string,
    ),
    /** 認証失敗エラー（パスワードが間違っている） */
    INCORRECT_PASSWORD(
        R.string.common_connection_error_title,
        R.string.v8_fragment_user_id_setting_dialog_message_not_match_pass_string,
    ),
    /** 入力された次のメールアドレスがフォーマットに適合していないエラー */
    INCORRECT_FORMAT(
        R.string.common_connection_error_title,
        R.string.v8_fragment_user_id_setting_dialog_message_not_match_maid_address_string,
    ),
    /** ネットワークエラー */
    NETWORK_ERROR(
        R.string.common_connection_error_title,
        R.string.v8_common_error_no_internet_connection,
    )
}
