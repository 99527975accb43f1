package app.onair

/** The selected on-air event id as a state source, under the name the create-post event store imports. */
typealias OnAirEventIdSource = app.feed.createpost.OnAirEventIdSource
