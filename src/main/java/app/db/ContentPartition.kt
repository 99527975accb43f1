/*
 * Pairs a partition name with a replaceable list of persons.
 */
package app.db

class ContentPartition(
    val partitionName: String,
    var contentList: List<SQLitePerson>
)
