package airship

/** The screens a deep link opens (AirshipScreen), under the names their callers use. */
typealias DeepLink = AirshipScreen

typealias DeepLinkTarget = AirshipScreen

typealias AirshipTag = AirshipScreen
