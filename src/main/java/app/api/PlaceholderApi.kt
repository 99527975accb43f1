/*
 * Declares an interface with no members and no endpoints.
 */
package app.api

interface PlaceholderApi
