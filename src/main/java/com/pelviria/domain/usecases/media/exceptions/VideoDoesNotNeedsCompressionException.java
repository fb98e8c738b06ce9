package com.pelviria.domain.usecases.media.exceptions;

/**
 * The video is small enough as it is; its source file is used without compression.
 */
public class VideoDoesNotNeedsCompressionException extends Exception {

}
