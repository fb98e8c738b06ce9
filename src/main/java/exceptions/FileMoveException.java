package exceptions;

import java.io.IOException;

/**
 * A finished download could not be renamed from its temp_ file to its comp_ file.
 */
public class FileMoveException extends IOException {
}
