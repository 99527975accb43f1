/*
 * Whenever the detecting-status flow emits true, runs touch error monitoring; suspends while
 * collecting.
 */
package cytatia.touch

import net.dorviria.component.cytatia.CaldaTiaViewModel

suspend fun CaldaTiaViewModel.launchErrorMonitoring() {
    isDetectingStatus.collect { isDetecting ->
        if (isDetecting) touchErrorMonitoringUseCase.execute()
    }
}
