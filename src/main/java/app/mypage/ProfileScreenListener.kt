/*
 * Merges the callback contracts of the profile icon, card item, screen-opening, tag deletion, tag
 * section, career summary edit, card image, user tap and action binders into one interface. A
 * single screen object can then serve as the listener for all of them, and it also gets a
 * completion hook.
 */
package app.mypage

import app.personDetail.cards.TagSectionBinder
import app.presentation.ProfileIconBinder
import app.ui.cardactions.CardItemDependencies
import app.ui.cardactions.OpenScreenDependencies
import app.ui.aldanor.UserListItemBinder2
import ui.editing.CardImageView
import ui.editing.EditCareerSummaryView
import tag.ui.TaggedItemBinder

interface ProfileScreenListener : ProfileIconBinder.IconClickListener, CardItemDependencies.CardItemActions, OpenScreenDependencies.OpenScreenActions, TaggedItemBinder.DeleteTagListener, TagSectionBinder.TagActions, EditCareerSummaryView, CardImageView, UserListItemBinder2.UserTapListener, ActionCallbacks {
  fun onDone()

  /** Opens the career (TaltaTia) screen from the my page career header. */
  fun openTaltaTia()
}
