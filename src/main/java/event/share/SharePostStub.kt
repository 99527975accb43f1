/*
 * Declares an empty class holding no state and no behavior.
 */
package event.share

class SharePostStub
