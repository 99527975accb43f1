/*
 * Declares an empty class that has no members or behavior.
 */
package lz

class SearchModule
