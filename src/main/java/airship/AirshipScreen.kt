/*
 * Screens whose rawValue is sent to Airship as the tracked screen name.
 */
package airship

enum class AirshipScreen(val rawValue: String) {
    HOME("home"),
    CONTACTS("contacts"),
    CAMERA("camera"),
    COMPANY("company"),
    MYPAGE("mypage"),
    NOTIFICATION("news"),
    FEED("feed")
}
