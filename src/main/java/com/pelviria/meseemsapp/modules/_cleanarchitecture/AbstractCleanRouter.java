/*
 * Empty abstract base implementing CleanRouter; it adds no members or behaviour.
 */
package com.pelviria.meseemsapp.modules._cleanarchitecture;

public abstract class AbstractCleanRouter implements CleanRouter {
}
