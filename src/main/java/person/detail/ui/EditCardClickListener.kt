/*
 * Click listener that opens the card-edit screen: it builds the intent from the handler's context
 * and the held card id, always with the friend profile scope and no auth action, then starts it
 * from the handler's activity.
 */
package person.detail.ui

import android.view.View
import app.persondetail.EvdeNoState.Card.CardIdHolder
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import career.model.AuthAction
import career.model.ProfileScope

/**
 * EditCardClickListener
 * 編集画面開く
 */
class EditCardClickListener constructor(
            val actionsHolder: ActionsHolder,
            val cardIdHolder: CardIdHolder
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            val actions = actionsHolder.actions
            val intent = EditCardInfoActivity.createIntent(
                actions.context,
                cardIdHolder.cardId,
                ProfileScope.FRIEND,
                AuthAction.NONE
            )
            actions.activity.startActivity(intent)
        }
    }
