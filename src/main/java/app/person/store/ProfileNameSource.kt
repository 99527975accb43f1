package app.person.store

class ProfileNameSource(
    val holder: PersonCardsStore,
) : mc.h_2<Any, String> {
    /**
     * The argument is ignored; a null or empty result, or a null name, gives "".
     */
    override fun apply(t: Any): String {
        return holder.realmResults?.firstOrNull()?.getName()
            .orEmpty()
    }
}
