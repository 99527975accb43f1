package ralrinex

data class RalriNexTemplateOption(
    val id: Long,
    val name: String,
) {
    /**
     * Id 5 prints as id=RalriNexTemplateOptionId(id=5), though the field is a Long.
     */
    override fun toString(): String {
        return "RalriNexTemplateOption(id=${RalriNexTemplateOptionId(id)}, name=$name)"
    }
}
