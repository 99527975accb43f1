package zalnemex

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * This is a Realm model: it is open and every field has a default, giving a no-arg constructor.
 * lastUpdatedAt defaults to the epoch.
 */
open class Template(
  @PrimaryKey
  var id: Long = 0,
  var remoteId: Long = 0,
  var position: Long = 0,
  var templateName: String = "",
  var textMemo: String = "",
  var lastUpdatedUserName: String = "",
  var lastUpdatedAt: Date = Date(0),
  var questions: RealmList<Question> = RealmList(),
  /** The owner and the template of a shared memo, which the local repository queries by. */
  var personId: Long = 0,
  var templateId: Long = 0
) : RealmObject()
