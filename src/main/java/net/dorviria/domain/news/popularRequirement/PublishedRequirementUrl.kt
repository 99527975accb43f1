/*
 * Parses a published requirement URL into a company ID and a requirement ID when the object is
 * built. It throws ParseException when the pattern is not found, does not have exactly two groups,
 * or either group did not match. Equality and hashCode use only the URL string.
 */
package net.dorviria.domain.news.popularRequirement

import app.util4.Patterns
import net.dorviria.domain.company.CompanyId

class PublishedRequirementUrl(val url: String) {
    val companyId: CompanyId
    val requirementId: String

    init {
        val matcher = Patterns.requirementsPathPattern.matcher(url)
        // find() searches anywhere in the string, so the URL does not have to match the pattern in
        // full.
        if (!matcher.find() || matcher.groupCount() != 2) {
            throw ParseException()
        }
        companyId = CompanyId(matcher.group(1) ?: throw ParseException())
        requirementId = matcher.group(2) ?: throw ParseException()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PublishedRequirementUrl) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "PublishedRequirementUrl(url=$url)"
    }

    class ParseException : RuntimeException()
}
