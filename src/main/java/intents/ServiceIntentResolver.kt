package intents

/** The service-intent resolver (ChatRoomNavigator), under the name SyncStatusChecker imports. */
typealias ServiceIntentResolver = ChatRoomNavigator
