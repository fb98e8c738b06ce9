/*
 * Declares no methods; it only gives implementers a shared type.
 */
package com.pelviria.meseemsapp.modules._cleanarchitecture;

public interface CleanRouter {
}
