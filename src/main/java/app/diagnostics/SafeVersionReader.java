package app.diagnostics;

import kotlin.KotlinVersion;

/**
 * Callers must handle null; the runtime version is read on every call.
 */
public final class SafeVersionReader {

  // Returns null when the runtime class is not on the classpath.
  public static String read() {
    try {
      return KotlinVersion.CURRENT.toString();
    }
    catch (NoClassDefFoundError unused) {
      return null;
    }
  }
}
