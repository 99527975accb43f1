/*
 * Orders contact entities newest first, because the swapped arguments make compareValues sort
 * creation times in descending order.
 */
package person.detail.memo

import net.dorviria.datasource.realm.entity.ContactEntity

/**
 * createdAtの降順に並べるComparator
 */
class FriendCardEntityComparator : Comparator<ContactEntity> {
    override fun compare(p0: ContactEntity, p1: ContactEntity): Int {
        return compareValues(p1.getCreatedAt(), p0.getCreatedAt())
    }

}
