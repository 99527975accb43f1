package app.personlist

/** A recently viewed person with the summarized entry status of their primary card. */
typealias PersonWithStatus = app.person2.PersonWithCardEntryStatus
