/*
 * Two-value flag recording whether a service is stopped or started.
 */
package app.service

enum class ServiceState { STOPPED, STARTED }
