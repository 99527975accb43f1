package event

/** ScheduledEvent of eventdialog under the package name these callers import. */
typealias ScheduledEvent = eventdialog.ScheduledEvent
