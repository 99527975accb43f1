package app.person.store

class ProfileNameSource(
    val holder: PersonCardsStore,
) : mc.h_2<Any, String> {
    /**
     * The argument is ignored; a null or empty result gives "".
     */
    override fun apply(t: Any): String {
        return holder.realmResults?.firstOrNull()?.careerSummary
            .orEmpty()
    }
}
