/*
 * Holds a name and an attribute map given at construction and returns them as stored. The map is
 * kept by reference, not copied, and its field stays reassignable.
 */
package model;

import java.util.Map;

public class SimpleAttributed implements Attributed {
    public Map<String, Object> attributes;
    public final String name;

    public SimpleAttributed(String name, Map<String, Object> attributes) {
        this.name = name;
        this.attributes = attributes;
    }

    @Override
    public Map<String, Object> getAttributes() {
        return this.attributes;
    }

    @Override
    public String getName() {
        return this.name;
    }
}
