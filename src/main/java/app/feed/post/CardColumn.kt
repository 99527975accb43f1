package app.feed.post

enum class CardColumn(val updatedColumnName: String) {
    COMPANY_NAME("front_company_name"),
    TITLE("front_title"),
    ADDRESS("front_address"),
    DEPARTMENT("front_department"),
    EDUCATIONAL_RECORD("educational_record"),
    JOB_DESCRIPTION("job_description"),
    CAREER_SUMMARY("career_summary"),
    CAREER_DATE_TO("career_date_to"),
    CAREER_DATE_FROM("career_date_from"),
    DISPLAY_ORDER("display_order"),
    JOB_STATUS("job_status"),
    IS_PRIMARY("is_primary"),
    CARD_ID("card_id"),
    ;

    companion object {
        /**
         * This function compares the value's enum update column name if that matches the inputted value
         */
        fun fromColumnName(value: String): CardColumn? = CardColumn.entries.find { it.updatedColumnName == value }
    }
}
