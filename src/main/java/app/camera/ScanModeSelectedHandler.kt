/*
 * Runs when a scan mode is chosen: it logs an action, saves a token, stores the mode in
 * preferences and then publishes it as the current mode.
 */
package app.camera

import app.scan.ScanType
import kotlinx.coroutines.flow.update
import net.dorviria.component.upload_card.ui.capture.friendCard.camera.CameraViewModel
import net.dorviria.domain.actionlog.ActionId

class ScanModeSelectedHandler(private val viewModel: CameraViewModel) : (ScanMode) -> Unit {
    override operator fun invoke(item: ScanMode) {
        // Each mode has its own action ID and token, so a new ScanMode entry has to be added to
        // both exhaustive when blocks.
        when (item) {
            ScanMode.QuickScan -> {
                viewModel.actionLogger.log(ActionId(999006001))
                viewModel.airshipUtil.saveToken("quick_scan")
            }
            ScanMode.DalvaLor -> {
                viewModel.actionLogger.log(ActionId(999006002))
                viewModel.airshipUtil.saveToken("manual_scan")
            }
            ScanMode.QRCodeScan -> {
                viewModel.actionLogger.log(ActionId(123010081))
                viewModel.airshipUtil.saveToken("qr_scan")
            }
        }
        val scanType = when (item) {
            ScanMode.QuickScan -> ScanType.QUICK_SCAN
            ScanMode.DalvaLor -> ScanType.SEQUENTIAL_SCAN
            ScanMode.QRCodeScan -> ScanType.QR_CODE_SCAN
        }
        // The stored value comes from the ScanType, not from the ScanMode, so DalvaLor is
        // persisted as the sequential-scan type.
        viewModel.prefs.lastSelectedCameraActivityNavigationItemForFriendCardRaw = scanType.value
        // The mode is published last, so observers react only after logging and preferences are
        // done.
        viewModel.scanMode.update {
            item
        }
    }
}
