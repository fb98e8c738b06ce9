/*
 * Declares a service interface that has no methods to implement.
 */
package com.pelviria.library.appservices;

public interface FileService {
}
