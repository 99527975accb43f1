/*
 * Acts as a one-argument function whose behaviour is picked by kind, with owner and input cast to
 * match. Kind 0 expects a Realm as input and a PersonId as owner, and returns every SyncMarker
 * whose personId field equals the id's value. Any other kind expects the PIN typed so far as a
 * String and an AccountLinkForPcPinInputViewModel as owner. It advances that model's local state
 * and returns Unit.
 */
package app.local.tag

import androidx.lifecycle.viewModelScope
import io.realm.Realm
import io.realm.kotlin.where
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputViewModel
import net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputViewModel.LocalState.Status
import net.dorviria.datasource.realm.entity.SyncMarker
import net.dorviria.domain.person.PersonId

class PersonRealmQuery(
    private val owner: Any,
    private val kind: Int,
) : (Any) -> Any {

    override fun invoke(input: Any): Any = when (kind) {
        0 -> {
            val data = (input as Realm).where<SyncMarker>()
            data.equalTo("personId", (owner as PersonId).value).findAll()
        }
        else -> {
            val resolvedInput = input as String
            val vm = owner as AccountLinkForPcPinInputViewModel
            val flow = vm.localState
            val mutableStateFlow = flow
            val value = flow.value
            val caseOf = value
            // Input is handled only while the status is INPUT_PIN_CODE and a verification result
            // with a pin is present; in every other case the state is left unchanged.
            when (caseOf.status) {
                Status.INPUT_PIN_CODE -> {
                    when (val verificationResult = value.verificationResult) {
                        null -> null
                        else -> {
                            val other = verificationResult.pin
                            when (other) {
                                null -> null
                                else -> {
                                    // With expected pin 1234, input 12 only stores the partial
                                    // code. Input 1234 switches to POSTING_DEVICE_VERIFICATIONS
                                    // and posts in the view model scope, using the state read
                                    // before the update. Input 1299 or 12345 shows the mismatch
                                    // error.
                                    when {
                                        resolvedInput.length < other.length -> mutableStateFlow.update { 
                                            it.copy(currentPinCode = resolvedInput)
                                        }
                                        resolvedInput == other -> {
                                            mutableStateFlow.update { it.copy(currentPinCode = resolvedInput, status = Status.POSTING_DEVICE_VERIFICATIONS) }
                                            vm.viewModelScope.launch {
                                                vm.postDeviceVerifications(value)
                                            }
                                        }
                                        else -> mutableStateFlow.update { 
                                            it.copy(currentPinCode = resolvedInput, status = Status.SHOW_PIN_MISMATCH_ERROR)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else -> null
            }
            Unit
        }
    }
}
