/*
 * Module with no members, created fresh by the FriendCardDetail and ProfileCardDetail injector
 * factories.
 */
package app.persondetail.injection

class TagListModule
