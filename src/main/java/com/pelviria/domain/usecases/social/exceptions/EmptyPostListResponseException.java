/*
 * A checked exception with no fields or message; its meaning is carried by its type alone.
 */
package com.pelviria.domain.usecases.social.exceptions;

public class EmptyPostListResponseException extends Exception {
}
