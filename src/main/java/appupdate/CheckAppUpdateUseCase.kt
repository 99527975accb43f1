package appupdate

import app.util4.AppVersion

/**
 * The update check of the launch: StartLoadingUseCase compares the stored and the installed
 * version with V10_VERSION to decide whether the V10 update guide is shown.
 */
class CheckAppUpdateUseCase {
    companion object {
        /** The first version of the V10 design; crossing it shows the update guide once. */
        @JvmField
        val V10_VERSION = AppVersion("10.0")
    }
}
