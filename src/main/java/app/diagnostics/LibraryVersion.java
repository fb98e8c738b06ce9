/*
 * Immutable name and version pair; AutoValue generates the subclass with its equality, hash code
 * and text form.
 */
package app.diagnostics;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LibraryVersion {

  public static LibraryVersion of(String name, String version) {
    return new AutoValue_LibraryVersion(name, version);
  }

  public abstract String name();

  public abstract String version();
}
