/*
 * Keeps a DialogStateHolder reachable through its read-only repository property.
 */
package session.repository

import app.home.dialog.DialogStateHolder

class RepositoryHolder(repository: DialogStateHolder) {
    val repository: DialogStateHolder = repository
}
