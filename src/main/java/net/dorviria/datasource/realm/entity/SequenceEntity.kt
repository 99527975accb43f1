/*
 * Holds one Long counter, starting at 0, with no primary key.
 */
package net.dorviria.datasource.realm.entity

import io.realm.RealmObject

open class SequenceEntity : RealmObject() {
  var sequence: Long = 0L
}
