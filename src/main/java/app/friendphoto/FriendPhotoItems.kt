package app.friendphoto

import android.content.Context
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.viewitem.SettingsItem
import app.viewitem.SettingsItem.SettingsRow.SettingsTextRow
import app.util4.getVersionName
import java.util.Locale
import mycard.UserStatus
import mycard.UserStatusStore
import observable.store.HasUnsentFriendPhotoDataStore
import subscription.SubscriptionStatus

// 유저가 보고 있어야할 상태값을 가져와서 내부의 값이 변화했을때 trigger돼서 list의 상태의 changed 이벤트가 나오게 하는 클래스
// 상태값이 변화한 것을 감지했을 때 ListChange 를 emit 하도록 한다.
class FriendPhotoItems(
   userStatusStore: UserStatusStore,
   val context: Context,
   private val hasUnsentFriendPhotoDataStore: HasUnsentFriendPhotoDataStore
) : ObservableList<SettingsItem> {
  var items: List<SettingsItem> = emptyList()

  /**
   * Items are rebuilt in doOnNext before the change event goes out, so subscribers reading size or
   * get see the new list. The list stays empty until something subscribes, and share() keeps one
   * upstream subscription.
   */
  private val sharedStates =
    userStatusStore.observe()
      .doOnNext {
        items = buildItems(it)
      }
      .map(EmptyItemMapper)
      .cast(ObservableList.ListChange::class.java)
      .share()

  override fun observeChanges() =
    sharedStates

  override val size: Int
    get() = items.size

  override fun get(index: Int): SettingsItem =
    items[index]

  override fun iterator(): Iterator<SettingsItem> =
    ObservableListIterator(this)

  /**
   * The rows of the settings screen for this status. Temporary users get no mail settings,
   * password or logout rows; outside Japan the company, scout and security rows are left out.
   * Logout carries the unsent friend photo flag.
   */
  private fun buildItems(userStatus: UserStatus): List<SettingsItem> {
    val isTemporaryUser = userStatus.isTemporaryUser
    val isJapan = userStatus.country == Locale.JAPAN.country
    // Temporary and every status with a higher value count as subscribed.
    val premiumRow =
      if (SubscriptionStatus.fromValue(userStatus.premiumStatus).value >= SubscriptionStatus.Temporary.value) SettingsTextRow.PremiumContractStatusRow
      else SettingsTextRow.PremiumUnregisteredRow
    return listOfNotNull(
      SettingsItem.SettingsTitle.SettingsTitlePremium,
      premiumRow,
      SettingsItem.SettingsTitle.SettingsTitleSettings,
      if (isTemporaryUser) null else SettingsTextRow.MailSettingsRow,
      SettingsTextRow.NotificationSettingsRow,
      if (isTemporaryUser) SettingsTextRow.LoginInfoRow else SettingsTextRow.LoginInformationRow,
      if (isTemporaryUser) null else SettingsTextRow.PasswordRow,
      SettingsTextRow.CountryOfUseRow,
      SettingsTextRow.BusinessCytaTiaRow,
      if (isJapan) SettingsTextRow.CompanyRelationshipRow else null,
      if (isJapan) SettingsTextRow.ReceiveScoutMessageRow else null,
      if (isJapan) SettingsTextRow.SecurityRow else null,
      SettingsItem.SettingsTitle.SettingsTitleOther,
      SettingsTextRow.AboutEightRow,
      if (isJapan) SettingsTextRow.IdentifierCodeRow else SettingsTextRow.GetIdentifierCodeRow,
      SettingsItem.SettingsRow.VersionName(context.getVersionName()),
      SettingsTextRow.SyncNowRow,
      if (isTemporaryUser) null else SettingsTextRow.Logout(hasUnsentFriendPhotoDataStore.value.value),
      SettingsItem.SettingsRow.Resign(isTemporaryUser, userStatus.isPremium),
    )
  }
}
