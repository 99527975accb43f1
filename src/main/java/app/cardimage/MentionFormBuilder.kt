/*
 * Flattens mentions into repeated mentions[][kind] and mentions[][id] form entries in list order;
 * an empty list gives an empty map.
 */
package app.cardimage

import app.api.ReadOnlyStringMap
import net.dorviria.domain.mention.Mention

internal fun toFormData(mentions: List<Mention>): ReadOnlyStringMap {
    return ReadOnlyStringMap().apply {
        mentions.forEach { mention ->
            addEntry("mentions[][kind]", mention.kind.value.toString())
            addEntry("mentions[][id]", mention.personId.toString())
        }
    }
}
