/*
 * Declares the class ActionLogs with no members and no constructor parameters.
 */
package app.actionlog

class ActionLogs
