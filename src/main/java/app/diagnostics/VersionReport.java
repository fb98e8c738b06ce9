/*
 * Produces one text line of library versions. component declares a dependency on the whole
 * LibraryVersion set, and create builds a report from that set and the Branding singleton.
 * describe then appends whatever versions are registered with Branding at the moment it is called.
 */
package app.diagnostics;

import java.util.Iterator;
import java.util.Set;

import components.ComponentBuilder;
import components.ComponentContainer;
import components.Dependency;

public class VersionReport implements VersionInfo {

  public final Branding summary;
  public final String versionText;

  public VersionReport(Set<LibraryVersion> versions, Branding summary) {
    // Joined once here, so versions added to the set later never appear in versionText.
    this.versionText = joinLibraries(versions);
    this.summary = summary;
  }

  public static ComponentBuilder<VersionInfo> component() {

    Dependency<LibraryVersion> dependency = Dependency.setOf(LibraryVersion.class);

    return ComponentBuilder
        .builder(VersionInfo.class)
        .add(dependency)
        .factory(container -> create(container))
        .build();
  }

  public static VersionInfo create(ComponentContainer container) {
    return new VersionReport(
        container.setOf(LibraryVersion.class),
        Branding.getInstance());
  }

  /**
   * Writes each entry as name/version, with single spaces between entries and none trailing, in
   * the set's iteration order; e.g. entries a 1 and b 2 give "a/1 b/2".
   */
  public static String joinLibraries(Set<LibraryVersion> versions) {

    StringBuilder libs = new StringBuilder();
    Iterator<LibraryVersion> iterator = versions.iterator();

    while (iterator.hasNext()) {
      LibraryVersion entry = iterator.next();
      libs.append(entry.name());
      libs.append('/');
      libs.append(entry.version());
      if (iterator.hasNext()) {
        libs.append(' ');
      }
    }
    return libs.toString();
  }

  @Override
  public String describe() {
    // Without registered versions, the joining space is left out.
    if (summary.getRegisteredVersions().isEmpty()) {
      return this.versionText;
    }

    return this.versionText + " " + joinLibraries(summary.getRegisteredVersions());
  }
}
