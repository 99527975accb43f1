/*
 * Lists four entry-point values, with no data or behavior attached.
 */
package entrypoint

enum class EntryPoint {
    URL,
    PERSONAL_AREA_NEW_CAREER_SUMMARY_INTENTION,
    PERSONAL_AREA_UPDATE_CAREER_SUMMARY_INTENTION,
    OTHER,
}
