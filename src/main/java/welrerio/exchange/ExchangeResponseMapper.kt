/*
 * Turns the exchange response JSON into an ExchangeResult.Success, but emits it only after the
 * person it names has been loaded. The required ids are wrapped in domain types and the card is
 * built from the nested object. The Success value is built first. The person load then runs for
 * the same person_id, and its outcome decides what the returned Single emits.
 */
package welrerio.exchange

import android.util.Base64
import app.cytatia.ExchangeResult
import com.fasterxml.jackson.databind.JsonNode
import app.db.SQLitePerson
import enums.UserRelation
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import json.getRequiredInt
import json.getRequiredLong
import json.getRequiredString
import json.getStringOr
import json.getStringOrNull
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioTokenId
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioVirtualCard

class ExchangeResponseMapper(private val owner: WelrerioCytaTia) : Function<JsonNode, Single<ExchangeResult>> {

    override fun apply(response: JsonNode): Single<ExchangeResult> {
        val personId = getRequiredLong("person_id", response).let(::PersonId)
        // person_kind is read twice from the same int: here as UserRelation for the result, and
        // below as SQLitePerson.PersonKind for the load.
        val userRelationType = getRequiredInt("person_kind", response).let(UserRelation.Companion::of)
        val welrerioTokenId = getRequiredLong("exchange_token_id", response).let(::WelrerioTokenId)
        // A missing "welrerio_virtual_card" throws here. Inside flatMap that becomes an error and
        // reaches ExchangeErrorHandler. Text fields fall back to "". The front image is required,
        // the profile image stays null when absent, and invalid Base64 throws.
        val virtualCard = response["welrerio_virtual_card"]!!.let { node ->
            WelrerioVirtualCard(
                    getStringOr("full_name", "", node),
                    getStringOr("company_name", "", node),
                    getStringOr("department", "", node),
                    getStringOr("title", "", node),
                    getRequiredString("front_card_image", node).let { astring -> Base64.decode(astring, Base64.DEFAULT) },
                    getStringOrNull("profile_image", node)?.let { astring -> Base64.decode(astring, Base64.DEFAULT) }
            )
        }
        val result: ExchangeResult = ExchangeResult.Success(
                personId,
                userRelationType,
                welrerioTokenId,
                virtualCard
        )

        // The person is stored locally before the exchange result is emitted
        return getRequiredLong("person_id", response)
                .let { id: Long -> val personKind = getRequiredInt("person_kind", response).let(SQLitePerson.PersonKind.Companion::fromValue)
                    // Parsing failures happen before this Single exists and are thrown out of
                    // apply. Only errors from this load reach PersonLoadErrorHandler.
                    owner.makePersonUseCase.loadPersonResults(id, personKind = personKind) }
                .map { _ -> result }
                .onErrorReturn(PersonLoadErrorHandler(owner))
    }
}
