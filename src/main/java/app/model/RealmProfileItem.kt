package app.model

/**
 * An item row of a RealmProfileRecord: the friend rows that the feed parser stores as SessionSummary.
 */
typealias RealmProfileItem = SessionSummary
