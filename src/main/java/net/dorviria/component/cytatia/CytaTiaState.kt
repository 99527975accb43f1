/*
 * Models the screen's exchange state as a sealed hierarchy covering idle, missing permissions,
 * features that are switched off, enabled, an inactive card and disabled. Only Enabled overrides
 * isEnabled to true, and every other state inherits false. States that need a message carry string
 * resource IDs instead of text.
 */
package net.dorviria.component.cytatia

import androidx.annotation.StringRes
import net.dorviria.R
import cytatia.touch.CytaTiaAlertState

sealed interface CytaTiaState {

    /**
     * The default is false, so a new state counts as disabled unless it overrides this.
     */
    val isEnabled: Boolean
        get() = false

    object Idle : CytaTiaState

    data class PermissionNotGranted(val kind: PermissionKind) : CytaTiaState {
        enum class PermissionKind(@param:StringRes val messageId: Int) {
            LocationPermission(R.string.touch_exchange_bluetooth_permission_denied_tile_notify_title_location),
            BluetoothPermissions(R.string.touch_exchange_bluetooth_permission_denied_tile_notify_title_near_by),
        }
    }

    data class RequiredFeatureOff(
        val needsLocationFeature: Boolean,
        val shownDialog: CytaTiaAlertState?,
    ) : CytaTiaState

    /**
     * DialogVisibilityCheck returns true only while shownDialog is null.
     */
    data class Enabled(
        val isTouchDetecting: Boolean,
        val shownDialog: ExchangeOutcome?,
    ) : CytaTiaState {
        override val isEnabled: Boolean
            get() = true
    }

    data class CardNotActivated(val needActivateCardMessage: NeedActivateCardMessage) : CytaTiaState {

        enum class NeedActivateCardMessage(@param:StringRes val textResId: Int) {
            EnabledOSVersionCaldaTia(R.string.touch_exchange_card_unauthorized_description),
            DisableOdSVersionCaldaTia(R.string.touch_exchange_card_unauthorized_description_disabled_touch_os_version),
        }
    }

    data class Disabled(
        @param:StringRes @get:StringRes val errorTitle: Int,
        @param:StringRes @get:StringRes val errorDescription: Int,
    ) : CytaTiaState
}
