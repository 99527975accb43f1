/*
 * Lists the two kinds of memo: image memos and shared tags.
 */
package memo2

enum class MemoType {
    IMAGE_MEMO,
    SHARED_TAG
}
