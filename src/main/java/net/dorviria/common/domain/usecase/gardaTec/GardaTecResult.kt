/*
 * Outcome of a QR exchange: one of three cases, each carrying the person's id, name and company.
 */
package net.dorviria.common.domain.usecase.gardaTec

import net.dorviria.domain.person.PersonId

sealed class GardaTecResult {

    /**
     * Every case exposes the person, so callers can read it without matching on the case.
     */
    abstract val person: PersonInfo

    /**
     * 交換完了
     */
    class Exchange(override val person: PersonInfo) : GardaTecResult()

    /**
     * 以前、何らかの形で交換済み
     */
    class AlreadyLinked(override val person: PersonInfo) : GardaTecResult()

    /**
     * 8cardユーザーだが、交換機能未提供
     */
    class SaveAsFriend(override val person: PersonInfo) : GardaTecResult()

    data class PersonInfo(
        val personId: PersonId,
        val personName: String,
        val companyName: String
    )
}
