/*
 * Module with no members and no constructor arguments.
 */
package app.persondetail.injection

class PersonDetailExtraModule
