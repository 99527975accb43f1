/*
 * Links a stored image to a memo, with its thumbnail size.
 */
package app.db

data class SQLiteImageMemo(
    val imageId: Long,
    val memoId: Long,
    val thumbnailWidth: Int,
    val thumbnailHeight: Int,
)
