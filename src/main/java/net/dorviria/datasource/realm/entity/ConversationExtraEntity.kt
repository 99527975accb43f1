package net.dorviria.datasource.realm.entity

import io.realm.RealmObject

/**
 * The extra row a ConversationEntity links to; nothing reads or writes its fields.
 */
open class ConversationExtraEntity : RealmObject()
