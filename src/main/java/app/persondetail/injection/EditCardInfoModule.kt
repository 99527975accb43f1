/*
 * Module with no members, created fresh for each EditCardInfoActivity injector.
 */
package app.persondetail.injection

class EditCardInfoModule
