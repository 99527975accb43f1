/*
 * Records user actions as a numeric action id plus an optional JSON property string. Most entry
 * points end in logIdProperty, which passes the pair to the ActionLogSaver and writes the same
 * pair to the Crashlytics log. logWithMap, logFlag and logCardAction go through the imported
 * logActionProperty extension instead. Several methods add the user's own person id from
 * MyPersonIdRawValueRepository as "person_id". The resource-based methods read the action id from
 * Android resources as a decimal string.
 */
package app.actionlog2

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import app.actionlog.ActionLog
import app.actionlog.ActionLogSink
import app.actionlog.ActionLogs
import app.actionlog.logActionProperty
import app.actionlog.toJson
import app.db.PersonRepository
import app.person.data.MyPersonIdRawValueRepository
import actionlog2.ActionLogSaver
import com.google.firebase.crashlytics.FirebaseCrashlytics
import enums.DayPart
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.card.Card.CardKind
import net.dorviria.domain.person.PersonId

class ActionLogger(
  private val context: Context,
  private val myPersonIdRawValueRepository: MyPersonIdRawValueRepository,
  private val sendActionLogUseCase: ActionLogSaver,
  private val personDao: PersonRepository,
  actionLogNotification: ActionLogs,
) : ActionLogSink {
  /** The own person id's repository, which the feed's hiring-requirement impression log reads. */
  val myPersonIdRepository: MyPersonIdRawValueRepository get() = myPersonIdRawValueRepository

  /**
   * An empty property string means the action has no properties.
   */
  override fun log(actionId: ActionId) {
    logIdProperty(actionId.value, "")
  }

  /**
   * The property map is turned into a JSON string before it is sent.
   */
  override fun logWithProps(actionId: ActionId, propertyMap: Map<String, Any>) {
    logIdProperty(actionId.value, propertyMap.toJson())
  }

  /**
   * A null map counts as empty. The map is copied, so the caller's map is never changed. Any
   * "person_id" the caller supplies is replaced; for example {"a":1} becomes
   * {"a":1,"person_id":<own id>}.
   */
  override fun logWithMap(actionId: ActionId, map: Map<String, Any?>?) {
    val mutableProperties = (map ?: emptyMap()).toMutableMap()
    mutableProperties["person_id"] = myPersonIdRawValueRepository.getMyPersonId()

    logActionProperty(actionId, mutableProperties.toJson())
  }

  /**
   * Sends the ActionLog's id and params along the same path as logWithProps.
   */
  override fun logEvent(actionLogParam: ActionLog) {
    logWithProps(actionLogParam.actionId, actionLogParam.params)
  }

  override fun logEventObject(actionLogParam: ActionLog) = logEvent(actionLogParam)

  /**
   * The index itself is used as the action id, with no properties.
   */
  override fun logIndex(index: Int) {
    logIndexed(index, "")
  }

  /**
   * The string resource must hold a decimal number: "1203" logs id 1203. Any other text makes
   * toLong throw NumberFormatException.
   */
  override fun logWithResource(@StringRes resId: Int, property: String) {
    val strResId = context.resources.getString(resId)
    logIdProperty(strResId.toLong(), property)
  }

  override fun logStringRes(@StringRes resId: Int) {
    logWithResource(resId, "")
  }

  /**
   * Only the first array element is used. An empty array throws, and that element must parse as a
   * Long.
   */
  override fun logArrayResource(@ArrayRes resId: Int) {
    val strArray = context.resources.getStringArray(resId)
    val stringId = strArray[0]
    logIdProperty(stringId.toLong(), "")
  }

  override fun logId(id: Long) {
    logIdProperty(id, "")
  }

  /** A tap that opens a company page, logged under [id] with the tap's [source]; with no id nothing is logged. */
  fun visitCompany(id: Long?, source: String) {
    if (id != null) logIdProperty(id, source)
  }

  /**
   * The saver receives the pair before the Crashlytics breadcrumb is written.
   */
  override fun logIdProperty(id: Long, property: String) {
    id.toString()
    sendActionLogUseCase.subscribe(id, property)
    FirebaseCrashlytics.getInstance().log("actionId:  $id, properties: $property")
  }

  /**
   * The index is widened to Long and used as the action id.
   */
  override fun logIndexed(index: Int, property: String) {
    logIdProperty(index.toLong(), property)
  }

  /**
   * first is the action id and second is sent as "service_message_id". For example, logIdPair(5,
   * 42) logs id 5 with {"person_id":<own id>,"service_message_id":42}.
   */
  override fun logIdPair(first: Int, second: Long) {
    val params = mapOf("person_id" to myPersonIdRawValueRepository.getMyPersonId(), "service_message_id" to second)
    logIndexed(first, params.toJson())
  }

  /**
   * When true, "welrerio_virtual_card_auto_return" is set to 1. When false, the bare action id is
   * logged with no properties.
   */
  override fun logFlag(actionId: ActionId, value: Boolean) {
    if (value) {
      val prop = mapOf("welrerio_virtual_card_auto_return" to 1)

      logActionProperty(actionId, prop.toJson())
    } else {
      log(actionId)
    }
  }

  /**
   * The index is the action id, and the day part's rawValue is sent as "period".
   */
  override fun logItemView(deliveryPeriodKind: DayPart, index: Int) {
    val prop = mapOf("period" to deliveryPeriodKind.rawValue)

    logIndexed(index, prop.toJson())
  }

  /**
   * A person with no first card, or one that cannot be loaded, gets a bare log. Otherwise the own
   * person id, the card id and a kind code are logged.
   */
  fun logCardAction(actionId: ActionId, personId: PersonId) {
    val card = personDao.loadPerson(personId.value, false)?.firstCard
    if (card == null) {
      log(actionId)
    } else {
      // Profile cards are not logged
      val cardKind = when (card.cardKind) {
        // Eight maps to card_kind 1 and Friend maps to 2. Profile maps to null, which skips
        // logging entirely.
        CardKind.Eight -> 1
        CardKind.Friend -> 2
        CardKind.Profile -> null
      }
      if (cardKind != null) {
        val props = mapOf(
          "person_id" to myPersonIdRawValueRepository.getMyPersonId(),
          "card_id" to card.cardId,
          "card_kind" to cardKind,
        )

        // toJson can return null, and in that case nothing is logged.
        val json = props.toJson()
        json?.let { logActionProperty(actionId, json) }
      }
    }
  }
}
