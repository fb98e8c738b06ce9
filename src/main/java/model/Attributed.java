/*
 * Contract for an object that exposes a name and a map of named attribute values.
 */
package model;

import java.util.Map;

public interface Attributed {
    Map<String, Object> getAttributes();

    String getName();
}
