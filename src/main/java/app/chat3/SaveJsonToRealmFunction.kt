package app.chat3

/** The room JSON upsert, under the name BindingConsumer uses. */
typealias SaveJsonToRealmFunction = RoomJsonUpsert
