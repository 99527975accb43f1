/*
 * Two share modes, NORMAL and SHARED, with no other data attached.
 */
package app.persondetail

enum class ShareMode { NORMAL, SHARED }
