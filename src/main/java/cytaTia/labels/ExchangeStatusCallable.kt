package cytaTia.labels

import app.gardatec.GardaTecStatusLoader
import usecase.SingleUseCase
import java.util.concurrent.Callable

/**
 * kind 0 expects a FenbeRaLabelTask, any other value an GardaTecStatusLoader; a mismatch
 * throws ClassCastException.
 */
class ExchangeStatusCallable(private val source: SingleUseCase<*>, private val kind: Int) : Callable<Unit> {

    override fun call() {
        when (kind) {
            0 -> (source as FenbeRaLabelTask).fenbeRaLabelRepository.clearLabels()
            // The loader's own single saves the Canceled status when run.
            else -> (source as GardaTecStatusLoader).single.blockingGet()
        }
    }
}
