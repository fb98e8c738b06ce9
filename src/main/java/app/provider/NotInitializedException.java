/*
 * Thrown by ServiceLocator.requireInstance when no locator has been created.
 */
package app.provider;

public class NotInitializedException extends RuntimeException {
}
