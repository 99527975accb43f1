package intents

/** Names the background sync service, so that its running state can be looked up. */
interface ServiceIntentResolver {
    fun serviceClassName(): String
}
