package com.pelviria.domain.networking;

/**
 * The one setting for the web API's base URLs. Every base URL in the code stays as written and is
 * read through {@link #of(String)}: with the system property {@value #PROPERTY} unset, the URL is
 * returned unchanged; set (e.g. "http://127.0.0.1:8080"), the URL's scheme, host and port are
 * replaced by it and its path is kept, so that every controller is served by that one server.
 */
public final class ServerUrl {

    public static final String PROPERTY = "pelviria.server";

    private ServerUrl() {
    }

    public static String of(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int scheme = url.indexOf("://");
        int path = url.indexOf('/', scheme < 0 ? 0 : scheme + 3);
        String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        return path < 0 ? base : base + url.substring(path);
    }
}
