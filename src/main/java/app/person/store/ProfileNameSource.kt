package app.person.store

import io.reactivex.rxjava3.functions.Function

class ProfileNameSource(
    val holder: PersonCardsStore,
) : Function<Any, String> {
    /**
     * The argument is ignored; a null or empty result gives "".
     */
    override fun apply(t: Any): String {
        return holder.realmResults?.firstOrNull()?.careerSummary
            .orEmpty()
    }
}
