/*
 * Exception that carries an AccountInputError value in its error property.
 */
package net.dorviria.domain.setting

import app.settings.AccountInputError

class AuthorizeValidationException(val error: AccountInputError): Exception()
