/*
 * Wraps the text of a comment received with a link request.
 */
package app.persondetail

data class LinkRequestReceivedComment(val comment: String)
