/*
 * The route is taken from the last two path segments, so any prefix before Controller/Action
 * reaches the same endpoint. A JSON body that is not an object is served as an empty object, while
 * a multipart body contributes its plain fields plus only the first file part. Every store read
 * and endpoint call runs while holding the store's monitor, which outbox and coordinates also take
 * for their copies. A RuntimeException from an endpoint is answered like an ApiError of type
 * System.Exception with status 500. GET and HEAD serve stored uploads, then generated placeholder
 * media, then reports matched by Id.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's backend: routes each request of {@link StandInServer} to the endpoint
 * that serves it (POST .../Controller/Action with a JSON or multipart body, GET /media/...), runs
 * it against the in-memory {@link Store} one at a time, and answers in the web API's shapes: the
 * response JSON with 200, or an error object (ExceptionType, Message, DisplayMessage, ...) with
 * 500, which is what the app's error interceptor and the first generation's listeners read.
 */
final class Backend {

    /**
     * One endpoint: reads the call and returns the response object (serialized with the store's
     * Gson), or throws {@link ApiError}.
     */
    interface Endpoint {
        Object serve(Call call) throws ApiError;
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, String json) {
            return new Reply(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private final Store store;
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    Backend(Store store) {
        this.store = store;
        new AccountEndpoints(store).register(endpoints);
        new SocialEndpoints(store).register(endpoints);
        new SurveyEndpoints(store).register(endpoints);
        new LoyaltyEndpoints(store).register(endpoints);
        new InfoEndpoints(store).register(endpoints);
    }

    List<String> outbox() {
        synchronized (store) {
            return new java.util.ArrayList<>(store.outbox);
        }
    }

    List<String> coordinates() {
        synchronized (store) {
            List<String> coordinates = new java.util.ArrayList<>();
            store.coordinates.forEach(c -> coordinates.add(c.toString()));
            return coordinates;
        }
    }

    Reply handle(String method, String target, String contentType, byte[] body) {
        int question = target.indexOf('?');
        String path = (question < 0 ? target : target.substring(0, question)).replaceAll("/+", "/");
        Map<String, String> query = parseQuery(question < 0 ? "" : target.substring(question + 1));
        String[] segments = Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);

        if (method.equals("GET") || method.equals("HEAD")) {
            return get(segments);
        }
        if (!method.equals("POST") || segments.length < 2) {
            return Reply.json(404, "{\"Message\":\"No endpoint for " + method + " " + path + "\"}");
        }
        String route = segments[segments.length - 2] + "/" + segments[segments.length - 1];
        Endpoint endpoint = endpoints.get(route);
        if (endpoint == null) {
            return Reply.json(404, "{\"Message\":\"No endpoint " + route + "\"}");
        }

        JsonObject json = new JsonObject();
        Call.Part file = null;
        if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            file = firstFilePart(contentType, body, json);
        } else if (body.length > 0) {
            try {
                JsonElement parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (parsed.isJsonObject()) {
                    json = parsed.getAsJsonObject();
                }
            } catch (JsonSyntaxException e) {
                return Reply.json(400, "{\"Message\":\"The body is not JSON\"}");
            }
        }

        synchronized (store) {
            try {
                Object result = endpoint.serve(new Call(store, json, query, file));
                return Reply.json(200, result == null ? "{}" : store.gson.toJson(result));
            } catch (ApiError error) {
                return Reply.json(500, store.gson.toJson(error.toJson()));
            } catch (RuntimeException e) {
                e.printStackTrace();
                return Reply.json(500, store.gson.toJson(new ApiError("System.Exception", e.toString(), "Falha na operação.").toJson()));
            }
        }
    }

    private Reply get(String[] segments) {
        if (segments.length >= 2 && segments[0].equals("media")) {
            String name = String.join("/", Arrays.copyOfRange(segments, 1, segments.length));
            synchronized (store) {
                Store.Upload upload = store.uploads.get(name);
                if (upload != null) {
                    return new Reply(200, upload.contentType, upload.bytes);
                }
            }
            if (name.endsWith(".png") || name.endsWith(".jpg")) {
                return new Reply(200, "image/png", Media.png(name));
            }
            if (name.endsWith(".mp4")) {
                return new Reply(200, "video/mp4", Media.mp4());
            }
        }
        if (segments.length == 2 && segments[0].equals("reports")) {
            synchronized (store) {
                for (JsonObject report : store.reports) {
                    if (String.valueOf(Json.lng(report, "Id")).equals(segments[1])) {
                        return Reply.json(200, store.gson.toJson(report));
                    }
                }
            }
        }
        return Reply.text(404, "Not found");
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> values = new HashMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    /**
     * Reads a multipart/form-data body: the first part with a file name is returned, plain fields
     * are put into {@code fields}.
     */
    private static Call.Part firstFilePart(String contentType, byte[] body, JsonObject fields) {
        String boundary = null;
        for (String parameter : contentType.split(";")) {
            String p = parameter.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return null;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Call.Part file = null;
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String partHeaders = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentEnd = next - 2; // CRLF before the next delimiter
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, contentEnd));
            String name = headerParameter(partHeaders, "name");
            String fileName = headerParameter(partHeaders, "filename");
            if (fileName != null && file == null) {
                String type = "application/octet-stream";
                for (String line : partHeaders.split("\r\n")) {
                    if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
                        type = line.substring("content-type:".length()).trim();
                    }
                }
                file = new Call.Part(name, fileName, type, content);
            } else if (name != null && fileName == null) {
                fields.addProperty(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
        return file;
    }

    private static String headerParameter(String headers, String parameter) {
        for (String piece : headers.split("[;\r\n]")) {
            String p = piece.trim();
            if (p.startsWith(parameter + "=")) {
                return p.substring(parameter.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

