package ralrinex

data class RalriNexOption(
    val id: String,
    val optionId: RalriNexTemplateOptionId,
    val name: String,
    val isSelected: Boolean,
) {
    /**
     * Prints the plain String id as if wrapped in RalriNexOptionId.
     */
    override fun toString(): String {
        return "RalriNexOption(id=RalriNexOptionId(id=$id), optionId=$optionId, name=$name, isSelected=$isSelected)"
    }
}
