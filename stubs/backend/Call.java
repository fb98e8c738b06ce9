package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in for the app's backend: one request as an endpoint sees it, with the JSON body (or the
 * plain fields of a multipart body), the query string and the uploaded file. Keys are read without
 * regard to case, as the web API does ("Token" and "token" both name the session token).
 */
final class Call {

    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final Store store;
    final JsonObject body;
    final Map<String, String> query;
    final Part file;

    Call(Store store, JsonObject body, Map<String, String> query, Part file) {
        this.store = store;
        this.body = body;
        this.query = query;
        this.file = file;
    }

    /**
     * The body (or query) value under the key, any case, or null.
     */
    JsonElement get(String key) {
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(key) && !entry.getValue().isJsonNull()) {
                return entry.getValue();
            }
        }
        for (Map.Entry<String, String> entry : query.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(key)) {
                return new com.google.gson.JsonPrimitive(entry.getValue());
            }
        }
        return null;
    }

    String str(String key) {
        JsonElement value = get(key);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    long lng(String key) {
        JsonElement value = get(key);
        try {
            return value == null || !value.isJsonPrimitive() ? 0 : Long.parseLong(value.getAsString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    JsonArray arr(String key) {
        JsonElement value = get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    JsonObject obj(String key) {
        JsonElement value = get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    /**
     * The body read as one of the app's own request classes.
     */
    <T> T as(Class<T> type) {
        return store.gson.fromJson(body, type);
    }

    String token() {
        return str("Token");
    }

    /**
     * The user whose session token the call carries; no token, an unknown one or a blocked account
     * is refused as InvalidAuthenticationTokenException, which makes the app drop its session.
     */
    JsonObject user() throws ApiError {
        String token = token();
        Long id = token == null ? null : store.sessions.get(token);
        JsonObject user = id == null ? null : store.user(id);
        if (user == null || Json.bool(user, "Blocked")) {
            throw ApiError.membership("InvalidAuthenticationTokenException",
                    "Sua sessão expirou. Entre de novo.");
        }
        return user;
    }
}
