/*
 * Unchecked error naming the dependency class for which injection got null.
 */
package app.account;

public class MissingDependencyException extends RuntimeException {
    public MissingDependencyException(Class dependency) {
        super("Unable to construct dependency of " + dependency.getName());
    }
}
