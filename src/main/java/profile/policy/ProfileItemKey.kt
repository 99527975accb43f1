/*
 * Enumerates the profile fields a publicity policy can cover and maps each one to its key string
 * in the my-profile policy JSON. POST and SKILL_TAG have no such key, so code that builds that
 * JSON from myProfilePolicyItemKeys never reaches the throwing branch.
 */
package profile.policy

enum class ProfileItemKey {
    CAREER_IMAGE,
    COMPANY_NAME,
    DEPARTMENT,
    TITLE,
    EMAIL,
    COMPANY_PHONE_NUMBER,
    DEPARTMENT_NUMBER,
    DIRECT_LINE_NUMBER,
    COMPANY_FAX_NUMBER,
    MOBILE_PHONE_NUMBER,
    POSTAL_CODE,
    ADDRESS,
    URL,
    CAREERS,
    JOB_DESCRIPTION,
    CAREER_SUMMARY,
    LINKS,
    EDUCATIONAL_RECORDS,
    POST,
    SKILL_TAG
    ;

    companion object {
        /**
         * Keeps declaration order and drops POST and SKILL_TAG, leaving 18 of the 20 constants;
         * the set it excludes must match the constants that throw below.
         */
        @JvmField
        val myProfilePolicyItemKeys = entries.filter { it !in setOf(POST, SKILL_TAG) }
    }

    val myProfilePolicyJsonKey: String
        get() = when(this) {
            ProfileItemKey.CAREER_IMAGE -> "career_image"
            ProfileItemKey.COMPANY_NAME -> "company_name"
            ProfileItemKey.DEPARTMENT -> "department"
            ProfileItemKey.TITLE -> "title"
            ProfileItemKey.EMAIL -> "email"
            ProfileItemKey.COMPANY_PHONE_NUMBER -> "company_phone_number"
            ProfileItemKey.DEPARTMENT_NUMBER -> "department_number"
            ProfileItemKey.DIRECT_LINE_NUMBER -> "direct_line_number"
            ProfileItemKey.COMPANY_FAX_NUMBER -> "company_fax_number"
            ProfileItemKey.MOBILE_PHONE_NUMBER -> "mobile_phone_number"
            ProfileItemKey.POSTAL_CODE -> "postal_code"
            ProfileItemKey.ADDRESS -> "address"
            ProfileItemKey.URL -> "url"
            ProfileItemKey.CAREERS -> "careers"
            ProfileItemKey.JOB_DESCRIPTION -> "job_description"
            ProfileItemKey.CAREER_SUMMARY -> "career_summary"
            ProfileItemKey.LINKS -> "links"
            ProfileItemKey.EDUCATIONAL_RECORDS -> "educational_records"
            // The when has no else branch, so a new constant fails to compile until it gets a key
            // here or joins this throwing branch.
            ProfileItemKey.POST, ProfileItemKey.SKILL_TAG -> throw UnsupportedOperationException("$this is not included in myProfilePolicyJsonKey")
        }

    fun toMyProfilePolicyJsonKey(): String = myProfilePolicyJsonKey
}
