/*
 * Reads string, boolean and long values from a remote configuration by key.
 */
package com.pelviria.meseemsapp.remoteconfig;

public interface RemoteConfig {

    String getString(String key);

    Boolean getBoolean(String key);

    Long getLong(String key);

}
