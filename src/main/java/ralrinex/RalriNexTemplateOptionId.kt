/*
 * Wraps a Long option id as an inline, Serializable value type.
 */
package ralrinex

import java.io.Serializable

@JvmInline
value class RalriNexTemplateOptionId(val id: Long) : Serializable
