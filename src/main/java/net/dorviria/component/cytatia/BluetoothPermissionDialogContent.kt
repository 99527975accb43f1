/*
 * Renders the permission description layout, passing it a close callback that dismisses the owning
 * fragment.
 */
package net.dorviria.component.cytatia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import cytatia.touch.CaldaTiaBluetoothPermissionDescriptionDialogLayout

class BluetoothPermissionDialogContent(private val fragment: CaldaTiaBluetoothPermissionDescriptionDialogFragment) {

    @Composable
    operator fun invoke() {
        // Keyed on fragment, so recompositions reuse one lambda.
        val onClose = remember(fragment) { { fragment.dismiss() } }
        CaldaTiaBluetoothPermissionDescriptionDialogLayout(onClose)
    }
}
