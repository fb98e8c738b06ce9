/*
 * Response with a Text and its CreationDate, the date kept as a raw string.
 */
package com.pelviria.domain.networking.account.responses;

public class InformationResponse {

    public String Text;
    public String CreationDate;
}
