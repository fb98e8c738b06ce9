package com.pelviria.domain.networking.account.dtos;

/**
 * Holds only the alert id, as a public field with no accessors.
 */
public class AppAlertDto {

    public long AlertId;

}
