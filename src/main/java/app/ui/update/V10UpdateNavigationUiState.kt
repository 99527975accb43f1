/*
 * Pairs the current update step with the step list and derives first/last flags. Equality, hashing
 * and toString use only currentStep and steps.
 */
package app.ui.update

data class V10UpdateNavigationUiState(
 @JvmField val currentStep: UpdateItem,
 @JvmField val steps: List<UpdateItem>,
) {
 /**
  * Computed once at construction; last() and first() throw if steps is empty.
  */
 @JvmField val isLastStep: Boolean = currentStep == steps.last()
 val isFirstStep: Boolean = currentStep == steps.first()

 /**
  * Copies with the same list and a new current step, so both flags are recomputed.
  */
 fun withCurrentStep(currentStep: UpdateItem): V10UpdateNavigationUiState = V10UpdateNavigationUiState(currentStep, steps)

 override fun equals(other: Any?): Boolean {
  if (this === other) {
   return true
  }
  if (other !is V10UpdateNavigationUiState) {
   return false
  }
  if (this.currentStep != other.currentStep) {
   return false
  }
  if (this.steps != other.steps) {
   return false
  }
  return true
 }

 override fun hashCode(): Int {
  var hash = this.currentStep.hashCode()
  hash = 31 * hash + this.steps.hashCode()
  return hash
 }

 override fun toString(): String {
  return "V10UpdateNavigationUiState(currentStep=" + this.currentStep + ", steps=" + this.steps + ")"
 }
}
