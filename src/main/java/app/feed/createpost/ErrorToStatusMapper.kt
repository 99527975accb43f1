/*
 * Serves two roles: as a BiFunction it keeps a JSON node and its tag candidates together as a
 * pair, and as a Function it turns a throwable into an ElvaRenStatus failure.
 */
package app.feed.createpost

import app.companytag.CompanyTagCandidateItem
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import net.dorviria.common.domain.usecase.gardaTec.GardaTecException
import net.dorviria.domain.elvaRen.ElvaRenStatus

internal class ErrorToStatusMapper : BiFunction<JsonNode, List<CompanyTagCandidateItem>, Pair<JsonNode, List<CompanyTagCandidateItem>>>,
    Function<Throwable, ElvaRenStatus> {
    /**
     * Any unlisted throwable falls back to ServerError, the same result as
     * GardaTecException.Other.
     */
    override fun apply(it: Throwable) = when (it) {
        // Branches compare the throwable with these values by equality, so any throwable that is
        // not equal to one of them reaches else.
        GardaTecException.MyQrCode -> ElvaRenStatus.Failure.Unauthorized
        GardaTecException.InvalidQrCode -> ElvaRenStatus.Failure.NotFound
        GardaTecException.Other -> ElvaRenStatus.Failure.ServerError
        else -> ElvaRenStatus.Failure.ServerError
    }
    /**
     * The node stays first and the list second, the order LinkPreviewMapper reads.
     */
    override fun apply(node: JsonNode, list: List<CompanyTagCandidateItem>) = Pair(node, list)
}
