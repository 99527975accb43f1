package json

/** Whether dates are written with the RFC 822 zone (Z, "+0900") rather than ISO 8601 (X): the same choice app.util4's date parser makes. */
fun useRfc822TimeZone(): Boolean = app.util4.FeatureFlags.isEnabled()
