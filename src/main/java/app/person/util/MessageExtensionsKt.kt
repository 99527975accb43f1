package app.person.util

import net.dorviria.datasource.realm.entity.MessageEntity

/**
 * The content type is read from contentType and the sender type from version, each mapped through
 * fromRawValue.
 */
fun MessageEntity.toContentType(): MessageEntity.ContentType = MessageEntity.ContentType.fromRawValue(this.contentType)

fun MessageEntity.toMessageKind(): MessageEntity.SenderType = MessageEntity.SenderType.fromRawValue(this.version)
