package app.mention.suggest

import net.dorviria.domain.mention.MentionPerson
import net.dorviria.domain.mention.MentionPlaceHolder

/**
 * The return type is non-null, so every placeholder must yield a person.
 */
interface PlaceHolderResolver {
    /**
     * Replace placeholder to actual user.
     *
     * @param placeHolder placeholder
     */
    fun resolve(placeHolder: MentionPlaceHolder): MentionPerson
}
