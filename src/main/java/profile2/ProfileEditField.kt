/*
 * Enumerates five editable fields mirroring CareerFormInput's career, comment, mail and friend
 * values.
 */
package profile2

enum class ProfileEditField {
    CAREER_FROM,
    CAREER_TO,
    NOTICE_COMMENT,
    IS_ENABLE_NOTIFICATION_MAIL,
    FRIEND_IDS
}
