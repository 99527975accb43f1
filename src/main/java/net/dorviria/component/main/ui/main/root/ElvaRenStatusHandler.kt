/*
 * Turns a status value into a main state change. Failures open an alert dialog, a success opens a
 * screen that carries the whole status, and canceled or waiting statuses leave the state
 * untouched. Each branch copies the current state value, so only the dialog or showScreen field
 * changes.
 */
package net.dorviria.component.main.ui.main.root

import net.dorviria.R
import net.dorviria.domain.elvaRen.ElvaRenStatus

class ElvaRenStatusHandler(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke(value: ElvaRenStatus) {
        viewModel.mainState.apply {
            when (value) {
                is ElvaRenStatus.Canceled,
                ElvaRenStatus.Waiting -> Unit
                is ElvaRenStatus.Failure -> {
                    // This inner when handles NotFound, Unauthorized and ServerError. Each case
                    // picks a message resource and an optional title, and Unauthorized passes null
                    // for the title.
                    val dialogType = when (value) {
                        is ElvaRenStatus.Failure.NotFound -> DialogType.AlertDialog(
                            R.string.online_card_exchange_error_invalid_url,
                            R.string.common_connection_error_title
                        )

                        is ElvaRenStatus.Failure.Unauthorized -> DialogType.AlertDialog(
                            R.string.online_card_exchange_error_my_url,
                            null
                        )

                        is ElvaRenStatus.Failure.ServerError -> DialogType.AlertDialog(
                            R.string.common_connection_error_message,
                            R.string.common_connection_error_title
                        )
                    }
                    update(state.value.copy(dialog = dialogType))
                }
                is ElvaRenStatus.Success -> {
                    update(state.value.copy(showScreen = ScreenType.OnlineExchangedPersonView(value)))
                }
            }
        }
    }
}
