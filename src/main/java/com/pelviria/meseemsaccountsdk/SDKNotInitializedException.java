/*
 * Unchecked error checkInitialization throws while the SDK's dependencies are not set.
 */
package com.pelviria.meseemsaccountsdk;

class SDKNotInitializedException extends RuntimeException {

    SDKNotInitializedException() {
        super("You should call build() of class PelviRiaAccountSDK.Builder before using it");
    }
}
