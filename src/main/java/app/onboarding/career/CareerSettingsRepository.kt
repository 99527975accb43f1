/*
 * Holds the career form's dates, notice comment and mail flag, and reports each change as a
 * ProfileEditField event. Each setter stores its value first and then pushes its field's event, so
 * a reader reacting to the event sees the new value. observeChanges merges those events with
 * friend-list changes, which arrive as FRIEND_IDS.
 */
package app.onboarding.career

import net.dorviria.component.upload_card.ui.friend_select.FriendCardList
import net.dorviria.domain.card.CardId
import net.dorviria.domain.onboarding.CareerDate
import profile2.ProfileEditField
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class CareerSettingsRepository(
  val cardCheckListStore: FriendCardList
) {

  /**
   * PublishRelay replays nothing, so a subscriber misses every event sent before it subscribed.
   */
  private val changes: PublishRelay<ProfileEditField> = PublishRelay.create()

  fun observeChanges(): Observable<ProfileEditField> {
    return Observable.merge(
      cardCheckListStore.observeChanges().map { ProfileEditField.FRIEND_IDS },
      changes
    )
  }

  fun getSelectedCardIds(): List<CardId> {
    // Checked friends only count while the notification mail is enabled
    return if (notificationMailEnabled) {
      cardCheckListStore.checkedPersonIds.toList().map { CardId(it) }
    } else {
      listOf()
    }
  }

  /**
   * Each setter fires even when the value is unchanged, so assigning the same date twice emits
   * CAREER_FROM twice.
   */
  var careerFrom: CareerDate = CareerDate(-1, -1, -1)
    set(value) {
      field = value
      changes.accept(ProfileEditField.CAREER_FROM)
    }

  var careerTo: CareerDate = CareerDate(-1, -1, -1)
    set(value) {
      field = value
      changes.accept(ProfileEditField.CAREER_TO)
    }

  var noticeComment: String = ""
    set(value) {
      field = value
      changes.accept(ProfileEditField.NOTICE_COMMENT)
    }

  var notificationMailEnabled: Boolean = false
    set(value) {
      field = value
      changes.accept(ProfileEditField.IS_ENABLE_NOTIFICATION_MAIL)
    }
}
