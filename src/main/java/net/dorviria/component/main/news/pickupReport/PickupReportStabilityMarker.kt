/*
 * Declares an empty marker class with no members or behavior.
 */
package net.dorviria.component.main.news.pickupReport

class PickupReportStabilityMarker
