/*
 * Turns placeholders into named MentionPerson elements by looking up each person id through the
 * storage held in a MentionStorageHolder, editing a message's element list in place.
 */
package net.dorviria.domain.mention

import android.text.SpannableStringBuilder
import app.mention.suggest.PlaceHolderResolver
import net.dorviria.domain.mention.Mention.MentionKind
import net.dorviria.domain.person.PersonId

class MentionResolver(val stringifier: MentionStorageHolder) : PlaceHolderResolver {
    /**
     * A person missing from storage yields an empty name rather than a failure.
     */
    override fun resolve(placeHolder: MentionPlaceHolder): MentionPerson =
        when (placeHolder.mention.kind) {
            MentionKind.PERSON ->
                MentionPerson(
                    Mention.copy(placeHolder.mention),
                    stringifier.storage.find(PersonId(placeHolder.mention.personId))?.name.orEmpty().let(::SpannableStringBuilder),
                )
        }

    /**
     * Replaces every place holder with its representative object.
     */
    fun resolvePlaceHolders(message: MentionableMessage) {
        // Iterates over a copy, so the original can be modified in place.
        message.deepCopy().elements.forEachIndexed { i, el ->
            if (el is MentionPlaceHolder) {
                val newElement = resolve(el)
                val elements = message.elements
                if (elements.isEmpty()) {
                    throw IllegalStateException("No replaceable element.")
                }
                if (i < 0 || i > elements.lastIndex) {
                    throw IndexOutOfBoundsException("Index ($i) is out of bounds.")
                }
                // Inserting at i then removing i+1 replaces the element while keeping the list
                // length, so indices from the copy stay aligned; for example [S, PH, S] at i=1
                // becomes [S, P, PH, S] and then [S, P, S].
                elements.add(i, newElement)
                elements.removeAt(i + 1)
            }
        }
    }
}
