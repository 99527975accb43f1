/*
 * Module with no members, created fresh by the card detail injector factories.
 */
package app.persondetail.injection

class MyTagModule
