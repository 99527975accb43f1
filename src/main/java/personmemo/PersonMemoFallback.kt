package personmemo

import app.memo2.PersonMemoRepository
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.person.PersonId
import okhttp3.MultipartBody

/** Posts the personal memo form body that PersonalMemoTask built as a new memo of the person. */
class PersonMemoFallback(
    private val repository: PersonMemoRepository,
    private val personId: PersonId
) : Function<Any, ObservableSource<JsonNode>> {

    override fun apply(body: Any): ObservableSource<JsonNode> =
        repository.apiProvider.create().createMemo(personId.value, body as MultipartBody)
}
