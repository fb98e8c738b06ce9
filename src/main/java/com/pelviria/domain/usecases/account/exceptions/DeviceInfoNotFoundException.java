/*
 * Unchecked exception with a fixed message for when device information is not found.
 */
package com.pelviria.domain.usecases.account.exceptions;

public class DeviceInfoNotFoundException extends RuntimeException {

    public DeviceInfoNotFoundException() {
        super("Device information not found!");
    }
}
