/*
 * Unchecked error thrown when the SDK holder is used before it is filled.
 */
package app.account;

public class NotBuiltException extends RuntimeException {
    public NotBuiltException() {
        super("You should call build() of class PelviRiaAccountSDK.Builder before using it");
    }
}
