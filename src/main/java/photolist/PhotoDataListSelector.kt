/*
 * Returns the PhotoDataList for a card kind. The friend and profile lists are built lazily from
 * the same PhotoDataStore on first request, and later calls reuse the same instance.
 */
package photolist

import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.domain.card.Card
import photo.PhotoDataRepository

class PhotoDataListSelector(
        val photoDataDao: PhotoDataStore
) {
    val profileList: Lazy<PhotoDataList> = lazy {
        PhotoDataList(PhotoDataRepository.createProfileList(photoDataDao))
    }

    val friendList: Lazy<PhotoDataList> = lazy {
        PhotoDataList(PhotoDataRepository.createFriendList(photoDataDao))
    }

    /**
     * Friend and Profile map to their own lists, and any other card kind throws
     * IllegalArgumentException.
     */
    fun getPhotoDataList(cardKind: Card.CardKind): PhotoDataList {
        return when(cardKind) {
            Card.CardKind.Friend -> friendList.value
            Card.CardKind.Profile -> profileList.value
            else -> throw IllegalArgumentException()
        }
    }
}
