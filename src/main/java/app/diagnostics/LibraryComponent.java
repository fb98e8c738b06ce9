/*
 * Creates container components that each add one library name and version to the set of
 * LibraryVersion values. The version comes either from fixed strings or from a formatter applied
 * to the Android Context when the component is built.
 */
package app.diagnostics;

import android.content.Context;

import components.ComponentBuilder;
import components.ComponentContainer;
import components.Dependency;

public class LibraryComponent {

  public static ComponentBuilder<?> forNameVersion(String name, String version) {
    return ComponentBuilder
        .intoSetBuilder(LibraryVersion.class)
        .factory(container -> LibraryVersion.of(name, version))
        .build();
  }

  public static ComponentBuilder<?> forContext(String name, VersionFormatter<Context> formatter) {
    // Declared required, so the container must supply a Context before the factory below reads one
    // through createVersion.
    Dependency<Context> depContext = Dependency.required(Context.class);

    return ComponentBuilder
        .intoSetBuilder(LibraryVersion.class)
        .add(depContext)
        .factory(container -> {
          return createVersion(name, formatter, container);
        })
        .build();
  }

  public static LibraryVersion createVersion(
      String name,
      VersionFormatter formatter,
      ComponentContainer container) {
    Context context = container.get(Context.class);
    return LibraryVersion.of(name, formatter.format(context));
  }

  public interface VersionFormatter<T> {
    String format(T input);
  }
}
