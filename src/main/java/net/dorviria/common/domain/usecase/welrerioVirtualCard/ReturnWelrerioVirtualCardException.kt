/*
 * The errorMessage is kept as a property and is not passed to Exception as its message.
 */
package net.dorviria.common.domain.usecase.welrerioVirtualCard

class ReturnWelrerioVirtualCardException(val errorMessage: String) : Exception()
