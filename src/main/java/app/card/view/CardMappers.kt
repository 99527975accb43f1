/*
 * Extension functions turn a stored SQLitePerson into the pieces a card list row shows: a status
 * indicator, a summarized scan status, an icon, a display name, a thumbnail URL and error text.
 * Each one branches on personKind. Several reuse mapSummarizedStatus, so its filtering decides
 * which statuses the others ever see. Eight persons only surface an in-progress state, Friend
 * persons surface every status including failures, and Profile persons get no status, indicator or
 * alert.
 */
package app.card.view

import android.content.Context
import app.db.SQLitePerson
import app.scan.status.ScanStatus
import career.model.EntryStatus
import enums.ImageSize
import net.dorviria.R
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.card.CardImageUrlFactory
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import option.NoneOption
import option.Option
import option.SomeOption

/**
 * カードのリスト用スキャンステータス。
 * プロフィールはここでは扱わない。
 */
fun SQLitePerson.mapActionStatus(): Option<ScanStatus.Indicator> {
  return when (personKind) {
    // For Eight, only IN_PROGRESS or FINISHED ever reach ViewStateMapper. A FINISHED card
    // therefore yields NoneOption, and only an in-progress scan produces the purple updating
    // indicator.
    SQLitePerson.PersonKind.Eight -> mapSummarizedStatus().flatMap(ViewStateMapper)
    // Friends get the same partial-input and input-error messages as RealmResultMapper's status
    // branch, as list indicators.
    SQLitePerson.PersonKind.Friend -> mapSummarizedStatus().flatMap { status ->
      when (status) {
        EntryStatus.SummarizedStatus.IN_PROGRESS -> SomeOption(ScanStatus.Indicator.Purple(R.string.contact_post_it_partial))
        EntryStatus.SummarizedStatus.FAILED -> SomeOption(ScanStatus.Indicator.Red(R.string.contact_input_error))
        else -> NoneOption
      }
    }
    else -> NoneOption
  }
}

/**
 * スキャンステータス。
 */
fun SQLitePerson.mapSummarizedStatus(): Option<EntryStatus.SummarizedStatus> {
  // FAILED and any other status of an Eight card become NoneOption here, so callers never see an
  // Eight failure; Friend passes its status through unchanged.
  when (personKind) {
    SQLitePerson.PersonKind.Eight -> {
      val summarizedStatus = firstCard.entryStatus.summarizedStatus
      return when (summarizedStatus) {
        EntryStatus.SummarizedStatus.IN_PROGRESS -> SomeOption(summarizedStatus)
        EntryStatus.SummarizedStatus.FINISHED -> SomeOption(summarizedStatus)
        else -> NoneOption
      }
    }

    SQLitePerson.PersonKind.Friend -> {
      return SomeOption(firstCard.entryStatus.summarizedStatus)
    }

    else -> return NoneOption
  }
}

/**
 * カードのリスト用ユーザアイコン。
 */
fun SQLitePerson.mapUserIcon(): Option<UserIcon> {
  // An empty URL means no photo. Friend rows then get no icon at all, while every other kind shows
  // the NoImage placeholder; any non-empty URL is used as is, whatever the kind.
  if (photoUrl.isEmpty()) {
    return if (personKind == SQLitePerson.PersonKind.Friend) {
      NoneOption
    } else {
      SomeOption(UserIcon.NoImage)
    }
  } else {
    return SomeOption(UserIcon.Url(photoUrl))
  }
}

/**
 * カードのリスト用表記名。
 */
fun SQLitePerson.mapDisplayName(context: Context): String {
  return when (personKind) {
    SQLitePerson.PersonKind.Eight -> {
      val postItError = mapSummarizedStatus()
      // Example: an Eight card whose scan is IN_PROGRESS shows the updating text instead of its
      // name, while Friend cards always show fullName.
      return if (postItError is SomeOption && postItError.value == EntryStatus.SummarizedStatus.IN_PROGRESS) {
        context.getString(R.string.contact_post_it_updating)!!
      } else {
        firstCard.fullName
      }
    }

    else -> return firstCard.fullName
  }
}

fun SQLitePerson.mapCardImage(): CardImage.Url {
  // This when has no else branch, so it must cover every PersonKind; adding a kind will not
  // compile until a branch is added here. Profile ignores personId and always uses the default
  // image source.
  return when (personKind) {
    SQLitePerson.PersonKind.Eight -> CardImageUrlFactory.PersonCareerImageSource(
      PersonId(personId),
    ).defaultUrl(size = ImageSize.THUMBNAIL)

    SQLitePerson.PersonKind.Profile -> CardImageUrlFactory.MyCardImageSource.DEFAULT.defaultUrl(size = ImageSize.THUMBNAIL)
    SQLitePerson.PersonKind.Friend -> CardImageUrlFactory.PersonalCardImageSource(
      PersonId(
        personId,
      ),
    ).defaultUrl(size = ImageSize.THUMBNAIL)
  }
}

fun SQLitePerson.mapPostItError(context: Context): Option<String> {
  return when (personKind) {
    SQLitePerson.PersonKind.Friend -> {
      val status = mapSummarizedStatus()
      // Only a FAILED Friend gets this alert, and the same person also gets the red indicator from
      // mapActionStatus.
      if (status is SomeOption && status.value == EntryStatus.SummarizedStatus.FAILED) {
        SomeOption(context.getString(R.string.contact_post_it_error))
      } else {
        NoneOption
      }
    }

    else -> NoneOption
  }
}
