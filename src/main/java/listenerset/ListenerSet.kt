package listenerset

import cardsync.CardSyncAction

/** The actions that run once the local data is deleted, as the cleaner receives them. */
typealias ListenerSet = Set<CardSyncAction>
