/*
 * Two-constant enum separating linked people from collaboratable ones.
 */
package app.tagging

/**
 * スキルタグが付いた人の種別
 */
enum class PersonType {
    /** 紐付き済みの人 */
    LINKED_PERSON,
    COLLABORATABLE_PERSON,
}
