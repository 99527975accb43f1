/*
 * Declares an exception with no message or fields; only its type carries meaning.
 */
package net.dorviria.component.label.domain.exception

class DuplicatedLabelNameException : Exception()
