/*
 * Pairs a public person's basic profile with a mutual acquaintance count.
 */
package app.tagging

import app.person.basic.PublicPersonBasic

data class CollaboratablePerson(
    val person: PublicPersonBasic,
    val mutualAcquaintanceCount: Int,
)
