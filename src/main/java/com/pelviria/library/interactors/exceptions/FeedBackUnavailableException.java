/*
 * Empty Throwable subtype, not an Exception, so catch (Exception) misses it.
 */
package com.pelviria.library.interactors.exceptions;

public class FeedBackUnavailableException extends Throwable {
}
