/*
 * Checked exception with no message, cause or fields of its own.
 */
package com.pelviria.domain.usecases.search.exceptions;

public class EmptySearchTermException extends Exception {
}
