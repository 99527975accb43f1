package app.hiring

import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase
import org.junit.Test
import java.io.IOException

/** A job posting's load error other than a 404 reaches the screen as it was raised. */
class NotFoundErrorMapperTest {

    @Test
    fun aNetworkErrorIsPassedOnUnchanged() {
        val error = IOException("no connection")
        Single.error<LoadFenraBexWithUrlUseCase.Result>(error).onErrorResumeNext(NotFoundErrorMapper).test().assertError(error)
    }
}
