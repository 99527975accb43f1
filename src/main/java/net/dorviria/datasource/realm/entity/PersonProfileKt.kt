/*
 * Wraps a PersonProfile in a PersonSummary that copies its fields once.
 */
package net.dorviria.datasource.realm.entity

fun PersonProfile.toSummary(): PersonSummary = PersonSummary(r = this)
