package app.viewitem

/**
 * hasUnsentFriendPhotoData を保持するラッパー
 */
data class HasUnsentFriendPhotoData(val value: Boolean = false)
