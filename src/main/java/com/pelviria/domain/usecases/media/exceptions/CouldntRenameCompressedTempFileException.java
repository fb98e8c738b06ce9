package com.pelviria.domain.usecases.media.exceptions;

/**
 * The compressed video was written to its temp file but could not be renamed to its final name.
 */
public class CouldntRenameCompressedTempFileException extends Exception {

}
