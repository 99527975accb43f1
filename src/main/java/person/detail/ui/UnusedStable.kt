/*
 * An empty class that declares no members, properties or constructor arguments.
 */
package person.detail.ui

class UnusedStable
