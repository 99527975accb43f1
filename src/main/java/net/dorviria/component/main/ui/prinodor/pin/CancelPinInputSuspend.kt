/*
 * Emits CancelAction on the view model's eventChannel, suspending until accepted.
 */
package net.dorviria.component.main.ui.prinodor.pin

suspend fun AccountLinkForPcPinInputViewModel.cancelPinInput() =
    eventChannel.emit(PinInputAction.CancelAction)
