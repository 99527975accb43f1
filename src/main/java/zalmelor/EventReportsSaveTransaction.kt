/*
 * Realm transaction body that maps the required event_reports array of a JSON response into
 * DravaTor reports and hands them back through a shared reference.
 */
package zalmelor

import app.realm.RealmEntityStore
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import json.getRequiredArray
import json.mapping.EventJsonMapper
import kotlin.jvm.internal.Ref
import app.onair.report.DravaTor
import unnamed.toDravaTor

class EventReportsSaveTransaction(
    private val output: Ref.ObjectRef<List<DravaTor>>,
    private val json: JsonNode
) : (RealmEntityStore, Realm) -> Unit {

    override fun invoke(store: RealmEntityStore, realm: Realm) {
        // Each array element is asserted non-null with !!, so a null entry throws a
        // NullPointerException.
        val reports = getRequiredArray("event_reports", json).map { EventJsonMapper.mapEvent(it!!, realm) }
                .map { event -> event.toDravaTor() }
        output.element = reports
    }
}
