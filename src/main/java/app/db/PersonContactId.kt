/*
 * Pairs a person id with a contact id as one value.
 */
package app.db

data class PersonContactId(val personId: Long, val contactId: Long)
