/*
 * Runs a Realm operation chosen by an integer kind on an untyped payload, which is cast to the
 * type that kind needs. Kind 0 reads a tab-separated stream and upserts one card record per row.
 * Any other kind looks up a stored event by id and maps it to an on-air item, or yields null.
 */
package app.companylist

import cache.model.ScheduleEntity
import com.opencsv.CSVParserBuilder
import com.opencsv.CSVReaderBuilder
import app.datasource.mapping.toOnAirEventItem
import io.realm.Realm
import java.io.FileInputStream
import java.io.InputStreamReader
import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.domain.onAir.OnAirEventId
import app.realm.RealmEntityStore

class EventCsvImporter(
    private val payload: Any,
    private val kind: Int,
) : Function2<RealmEntityStore, Realm, Any?> {

    override fun invoke(store: RealmEntityStore, realm: Realm): Any? {
        return when (kind) {
            0 -> { // imports tab-separated card records, one per row
                val inputStream = payload as FileInputStream
                val tabSeparatedReader = InputStreamReader(inputStream)
                // Backspace as the quote character means double quotes inside a field are kept as
                // plain text rather than opening a quoted section.
                val csvParser = CSVParserBuilder()
                    .withSeparator('\t')
                    .withQuoteChar('\b')
                    .build()
                // The use block closes the reader, and with it the file stream, even when a row
                // fails to parse.
                CSVReaderBuilder(tabSeparatedReader)
                    .withCSVParser(csvParser)
                    .build()
                    .use { reader ->
                        for (row in reader) {
                            // A row whose id is already stored overwrites that card record, so a
                            // repeated id in the file keeps the later row.
                            realm.copyToRealmOrUpdate(CardRecord.CsvFactory.fromCsvLine(row))
                        }
                    }
                Unit
            }
            else -> { // the event with the given id, if stored
                // Any kind other than 0 lands here, so the payload must be an event id.
                val eventId = payload as OnAirEventId
                realm.where(ScheduleEntity::class.java)
                    .equalTo("id", eventId.value)
                    .findFirst()
                    ?.toOnAirEventItem()
            }
        }
    }
}
