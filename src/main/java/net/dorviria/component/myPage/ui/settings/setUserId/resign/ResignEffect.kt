/*
 * One-shot events the view model emits for the activity to act on, one for each navigation or
 * toast.
 */
package net.dorviria.component.myPage.ui.settings.setUserId.resign

internal sealed interface ResignEffect {
    object FinishEffect : ResignEffect
    data class OpenLoginActivity(val mailAddress: String) : ResignEffect
    object OpenHelpEffect : ResignEffect
    object NetworkErrorEffect : ResignEffect
}
