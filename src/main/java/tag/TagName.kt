/*
 * Holds display-name data for each tag kind; skill tags carry both Japanese and English names.
 */
package tag

sealed class TagName {
    data class MyTag(val name: String) : TagName()
    data class SolroRia(val name: String) : TagName()
    data class SkillTag(
        val japanese: String,
        val english: String,
    ) : TagName()
}
