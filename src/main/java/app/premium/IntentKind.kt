/*
 * Classifies an intent as a settings list, a URL scheme, or other.
 */
package app.premium

enum class IntentKind {
    SETTING_LIST , URL_SCHEME , OTHER
}
