/*
 * Declares an empty generic class whose type parameter must be a TagId, with no members.
 */
package label.selection

import net.dorviria.domain.tag.TagId

class TagStorageHolder<T : TagId>
