/*
 * Declares the empty class ActionLogHelper, which has no members.
 */
package app.actionlog2

class ActionLogHelper
