package usecases

/** When an ad's conversion is reported: on landing, or once the user has applied. */
enum class ConversionTiming(val value: String) {
    IMMEDIATE("immediate"),
    DELAYED("delayed")
}
