package conversion

import admeasure.AdMeasureApi
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.ad.LGOAdData
import usecases.ConversionTiming
import usecases.UseCases
import usecases.UseCases.UseCaseResult

/**
 * Sends an ad's conversion result (the user applied through the lead-generation option) to the ad
 * measurement API, and reports each run on [results]: running, then success or the error.
 */
class SendConversionResultUseCase(private val adMeasureApi: AdMeasureApi) : UseCases.ResultUseCase<Unit, Throwable> {

    private val relay = PublishRelay.create<UseCaseResult<Unit, Throwable>>()

    override val results: Observable<UseCaseResult<Unit, Throwable>> = relay.hide()

    fun sendConversion(data: LGOAdData, timing: ConversionTiming) {
        val ad = when (data) {
            is LGOAdData.EightLGOAdData -> data
        }
        val body = JsonNodeFactory.instance.objectNode()
            .put("session", ad.session)
            .put("lgo_id", ad.lgoId)
            .put("timing", timing.value)
        relay.accept(UseCaseResult.UseCaseRunning())
        adMeasureApi.postConversion(ad.requestId, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ relay.accept(UseCaseResult.UseCaseSuccess(Unit)) }, { relay.accept(UseCaseResult.UseCaseFailure(it)) })
    }
}
