/*
 * Wraps a PersonFinder that MentionResolver queries to name placeholders.
 */
package net.dorviria.domain.mention

import app.mention.suggest.PersonFinder

class MentionStorageHolder(val storage: PersonFinder) {
}
