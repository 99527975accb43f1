/*
 * Exposes the repository's current values and one stream per form field for the career form. Each
 * stream starts with its own field's event, so a subscriber gets the current value at once. It
 * then keeps only matching events through the filter objects and reads the field from the
 * repository when each event arrives. Every call to observeChanges makes a fresh subscription to
 * the same repository events.
 */
package app.onboarding.career

import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.card.CardId
import net.dorviria.domain.onboarding.CareerDate
import profile2.CareerFormInput
import profile2.ProfileEditField

class CareerSettingsViewModel(
  val repository: CareerSettingsRepository
) : CareerFormInput {

  override val careerFromText: Observable<CareerDate>
  override val careerToText: Observable<CareerDate>
  override val notificationMailEnabled: Observable<Boolean>
  override val friendIds: Observable<List<CardId>>
  override val careerFrom: CareerDate
    get() = repository.careerFrom
  override val careerTo: CareerDate
    get() = repository.careerTo
  override val noticeComment: String
    get() = repository.noticeComment
  override val selectedCardIds: List<CardId>
    get() = repository.getSelectedCardIds()
  override val isEnableNotificationMail: Boolean
    get() = repository.notificationMailEnabled

  init {
    // The date is read when the event passes, not carried in the event, so it matches what is
    // stored at that moment.
    careerFromText = repository.observeChanges()
      .startWithItem(ProfileEditField.CAREER_FROM)
      .filter(CareerFromFilter)
      .map { careerFrom }
      .observeOnMainObservable()

    careerToText = repository.observeChanges()
      .startWithItem(ProfileEditField.CAREER_TO)
      .filter(CareerToFilter)
      .map { careerTo }
      .observeOnMainObservable()

    repository.observeChanges()
      .startWithItem(ProfileEditField.NOTICE_COMMENT)
      .filter(NoticeCommentFilter)
      .map { noticeComment }
      .observeOnMainObservable()

    // Setting the mail flag emits IS_ENABLE_NOTIFICATION_MAIL, which passes both this filter and
    // FriendIdsOrNotificationFilter, so both this stream and friendIds emit.
    notificationMailEnabled = repository.observeChanges()
      .startWithItem(ProfileEditField.IS_ENABLE_NOTIFICATION_MAIL)
      .filter(NotificationMailFilter)
      .map { isEnableNotificationMail }
      .observeOnMainObservable()

    // The selected ids depend on both the checked friends and the notification flag
    friendIds = repository.observeChanges()
      .startWithItem(ProfileEditField.FRIEND_IDS)
      .filter(FriendIdsOrNotificationFilter)
      .map { selectedCardIds }
      .observeOnMainObservable()
  }

}
