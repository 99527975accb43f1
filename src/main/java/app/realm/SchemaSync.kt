/*
 * Walks the classes listed by the mediator, turning each stored table into a z_2 built from the
 * Realm and that table, then calls e() through schema.f for every collected entry, and finally
 * seeds data through RealmDataStore.SeedData. Both loops run over the same ordered set, so the
 * calls follow the mediator's class order.
 */
package app.realm

import io.realm.Realm
import io.realm.exceptions.RealmException
import io.realm.f1_2
import io.realm.h1_2
import io.realm.internal.Table
import io.realm.z_2

// Clears every table of the schema, then seeds the initial data.
object SchemaSync : (RealmEntityStore, Realm) -> Unit {

    override fun invoke(s: RealmEntityStore, r: Realm) {
        r.checkIfValid()
        val schema = r.v
        val mediator = schema.f.i.h;
        val modelClasses = mediator.g()
        // A LinkedHashSet keeps first-insertion order for the second loop, and entries equal by
        // equals() are kept once.
        val objectSchemas = LinkedHashSet<f1_2?>(modelClasses.size)
        for (clazz in modelClasses) {
            val name = mediator.i(clazz)
            h1_2.a(name, "Null or empty class names are not allowed")
            val tableName = Table.q(name)
            val baseRealm = schema.f
            val objectSchema = if (!baseRealm.p.hasTable(tableName)) {
                null
            } else {
                val table = baseRealm.p.getTable(tableName)
                val columnIndices = schema.g
                    ?: throw IllegalStateException("Attempt to use column key before set.")
                // Name-keyed cache; on a miss the scan below fills it, and fills the class-keyed
                // map too when that one also lacks the class.
                val infoByName = columnIndices.b
                var columnInfo = infoByName[name]
                if (columnInfo == null) {
                    // Resolve the column info through the model class with this name and cache it
                    val columnMediator = columnIndices.c
                    for (modelClass in columnMediator.g()) {
                        if (columnMediator.i(modelClass) == name) {
                            val infoByClass = columnIndices.a
                            columnInfo = infoByClass[modelClass]
                            if (columnInfo == null) {
                                columnInfo = columnMediator.b(modelClass, columnIndices.d)
                                infoByClass[modelClass] = columnInfo
                            }
                            infoByName[name] = columnInfo
                            break
                        }
                    }
                }
                // Reached when no class from columnMediator matches the name; the throw ends the
                // first loop before the second starts, so no e() call has run yet.
                if (columnInfo == null) {
                    throw RealmException("'$name' doesn't exist in current schema.")
                }
                z_2(baseRealm, table)
            }
            objectSchemas.add(objectSchema)
        }
        for (objectSchema in objectSchemas) {
            schema.f(objectSchema!!.b.i()).e()
        }
        // Seeding starts only once the loop above has handled every collected entry.
        RealmDataStore.SeedData.populate(r)
    }
}
