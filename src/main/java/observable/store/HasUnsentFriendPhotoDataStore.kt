package observable.store

import app.viewitem.HasUnsentFriendPhotoData

/**
 * Whether friend photo data is still waiting to be sent; the settings screen hands a
 * BehaviorStore of it to FriendPhotoItems.
 */
typealias HasUnsentFriendPhotoDataStore = StateSource<HasUnsentFriendPhotoData>
