/*
 * Callback with one method that implementers supply to react to a commit.
 */
package app.database

interface CommitListener {
  fun onCommit()
}
