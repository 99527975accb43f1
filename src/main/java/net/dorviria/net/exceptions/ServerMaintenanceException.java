/*
 * Unchecked exception type with no fields or extra behaviour.
 */
package net.dorviria.net.exceptions;

public class ServerMaintenanceException extends RuntimeException {
}
