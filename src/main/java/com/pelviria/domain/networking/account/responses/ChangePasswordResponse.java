/*
 * Response type with no fields, so a reply exposes no data through this class.
 */
package com.pelviria.domain.networking.account.responses;

public class ChangePasswordResponse {
}
