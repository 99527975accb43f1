/*
 * Shared compiled regular expressions for emails, phone numbers, URLs, file extensions and two app
 * paths, with helpers that require a whole-string match.
 */
package app.util4

import java.util.regex.Pattern

object Patterns {
    val emailPattern = Pattern.compile("[-a-zA-Z0-9_.+]+@([-a-zA-Z0-9_]+\\.)+[a-zA-Z]{2,}")
    private val letterStartPattern = Pattern.compile("^[a-zA-Z].*")
    val fileExtensionPattern: Pattern = Pattern.compile("\\.[^.]+$")
    val phonePattern: Pattern = Pattern.compile("(\\+[0-9]+[\\- \\.]*)?([0-9]*\\([0-9]+\\)[\\- \\.]*)?([0-9][0-9\\- \\.]+[0-9])")
    val urlPattern: Pattern = Pattern.compile("https?://[\\-_\\.!~\\*'\\(\\)a-zA-Z0-9;/\\?:@&=\\+\\$,%#]+")
    /**
     * A match ends at an ASCII or full-width space, a full-width parenthesis, a tab or a line
     * break.
     */
    val urlTextPattern: Pattern = Pattern.compile("https?://[^　 （）\t\r\n]+")
    val requirementsPathPattern: Pattern = Pattern.compile("/c/(.+)/requirements/(.+)")
    val myHomeEventPathPattern: Pattern = Pattern.compile("/myhome/onair/events/([0-9]+)")

    /**
     * matches() needs the whole string, and .* does not cross line breaks, so "a\nb" fails.
     */
    fun startsWithLetter(text: String): Boolean =
            letterStartPattern.matcher(text).matches()

    fun isEmailAddress(email: String) = emailPattern.matcher(email).matches()
}
