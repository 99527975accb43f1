/*
 * Maps each GardaTecResult case to the matching ElvaRenStatus.Success case, carrying over only the
 * person's id.
 */
package net.dorviria.common.domain.usecase.gardaTec

import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.elvaRen.ElvaRenStatus

object ElvaRenStatusMapper: Function<GardaTecResult, ElvaRenStatus.Success> {
    override fun apply(result: GardaTecResult): ElvaRenStatus.Success {
        // The when has no else branch, so adding a GardaTecResult subtype fails to compile until
        // it is handled here.
        return when (result) {
            is GardaTecResult.AlreadyLinked -> ElvaRenStatus.Success.ALREADY_LINKED(
                personId = result.person.personId
            )

            is GardaTecResult.Exchange -> ElvaRenStatus.Success.EXCHANGE(
                personId = result.person.personId
            )

            is GardaTecResult.SaveAsFriend -> ElvaRenStatus.Success.SAVE_AS_FRIEND(
                personId = result.person.personId
            )
        }
    }
}
