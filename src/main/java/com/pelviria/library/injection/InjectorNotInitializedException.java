/*
 * Thrown when Injector.getInstance() runs before the singleton exists.
 */
package com.pelviria.library.injection;

class InjectorNotInitializedException extends RuntimeException {
}
