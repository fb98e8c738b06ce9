/*
 * Unchecked error Initializer throws when a provider returns null, naming its class.
 */
package com.pelviria.meseemsaccountsdk;

class SDKInitializationException extends RuntimeException {

    SDKInitializationException(Class<?> dependencyClass) {
        super("Unable to construct dependency of " + dependencyClass.getName());
    }
}
