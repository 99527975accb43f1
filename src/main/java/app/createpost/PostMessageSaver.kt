package app.createpost

import io.reactivex.rxjava3.functions.Consumer

/**
 * Stores the serialized post message in the cache's preferences.
 */
class PostMessageSaver(
    private val cache: CreatePostCache,
) : Consumer<String> {

    /**
     * Writes the same key restore() reads; apply() persists asynchronously.
     */
    override fun accept(json: String) {
        cache.sharedPreferences.edit()
            .putString("SHARED_KEY_CREATE_POST_MESSAGE", json)
            .apply()
    }
}
