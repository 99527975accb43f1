/*
 * The exception keeps its text in errorMessage; nothing is passed to Exception(), so the inherited
 * message stays null.
 */
package net.dorviria.component.main.domain.main.welrerioVirtualCard

class ReturnWelrerioVirtualCardException(val errorMessage: String) : Exception()
