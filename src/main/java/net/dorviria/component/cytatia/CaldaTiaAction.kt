/*
 * A closed set of actions; all are stateless singletons except ShareUrl, which carries the URL to
 * share.
 */
package net.dorviria.component.cytatia

sealed interface CaldaTiaAction {

    object BackAction : CaldaTiaAction

    object RetryAction : CaldaTiaAction

    object CancelAction : CaldaTiaAction

    object CloseAction : CaldaTiaAction

    object OpenSettingsAction : CaldaTiaAction

    object ReloadAction : CaldaTiaAction

    data class ShareUrl(val url: String) : CaldaTiaAction

    object FinishAction : CaldaTiaAction

    object ResetAction : CaldaTiaAction
}
