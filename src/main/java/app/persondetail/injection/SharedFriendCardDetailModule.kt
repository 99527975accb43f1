/*
 * Module with no members, created fresh by the SharedFriendCardDetail injector factory.
 */
package app.persondetail.injection

class SharedFriendCardDetailModule
