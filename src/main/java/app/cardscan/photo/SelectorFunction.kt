package app.cardscan.photo

import app.db.EntityHolder
import app.entry.Entry
import app.marker.Marker
import app.resolve.resolveMarker

// kind 0 이면 항목이 가진 값을 꺼내고, 그 외에는 항목의 마커가 SENTINEL 이 아닌지 판정한다.
class SelectorFunction(@JvmField val kind: Int) : (Any?) -> Any? {
  /**
   * Kind 0 expects an EntityHolder and any other kind an Entry; an input of another type throws
   * ClassCastException.
   */
  override fun invoke(input: Any?): Any? =
    when (kind) {
      0 -> (input as EntityHolder).entity.value
      else -> resolveMarker(input as Entry) !== Marker.SENTINEL
    }
}
