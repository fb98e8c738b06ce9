package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Stand-in for the app's backend: small readers for the JSON records that the in-memory store
 * keeps (a missing key reads as null, 0 or false).
 */
final class Json {

    private Json() {
    }

    static String str(JsonObject o, String key) {
        JsonElement value = o.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static long lng(JsonObject o, String key) {
        JsonElement value = o.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement value = o.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement value = o.get(key);
        if (value == null || !value.isJsonArray()) {
            JsonArray array = new JsonArray();
            o.add(key, array);
            return array;
        }
        return value.getAsJsonArray();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * Lower case without accents, for searches: "Exercícios" matches "exercicios".
     */
    static String fold(String s) {
        if (s == null) {
            return "";
        }
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /**
     * Where the search terms first appear in any of the texts, or -1.
     */
    static int match(String terms, String... texts) {
        String folded = fold(terms).trim();
        if (folded.isEmpty()) {
            return -1;
        }
        int best = -1;
        for (String text : texts) {
            int at = fold(text).indexOf(folded);
            if (at >= 0 && (best < 0 || at < best)) {
                best = at;
            }
        }
        return best;
    }
}
