/*
 * Opens an InputStream for the integer resource id a caller passes.
 */
package com.pelviria.library.storage.files;

import java.io.InputStream;

public interface InputStreamProvider {

    InputStream getInputStream(int resourceId);
}
