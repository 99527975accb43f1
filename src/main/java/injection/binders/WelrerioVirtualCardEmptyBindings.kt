/*
 * Declares an empty class, created fresh by the received-activity injector.
 */
package injection.binders

class WelrerioVirtualCardEmptyBindings
