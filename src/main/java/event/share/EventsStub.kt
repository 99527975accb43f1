/*
 * Declares an empty class with no members or behavior.
 */
package event.share

class EventsStub
