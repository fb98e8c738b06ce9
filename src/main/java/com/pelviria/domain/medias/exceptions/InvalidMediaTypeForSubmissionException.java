/*
 * Checked type with no members that extends Throwable directly rather than Exception.
 */
package com.pelviria.domain.medias.exceptions;

public class InvalidMediaTypeForSubmissionException extends Throwable {

}
