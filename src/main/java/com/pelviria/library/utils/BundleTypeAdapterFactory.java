/*
 * Registered with Gson, the factory serves only Bundle types and hands them to a private adapter.
 * That adapter writes each entry in turn, recursing into nested bundles, and reads objects back
 * the same way, branching on the next token's type.
 */
package com.pelviria.library.utils;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lets Gson write a {@link Bundle} as a JSON object of its entries and read it back. Strings,
 * booleans, numbers and nested bundles keep their kind; any other value is written as its
 * String.valueOf. JSON does not keep the number type, so a whole number comes back as an int when
 * it fits, else as a long, and any other number as a double.
 */
public class BundleTypeAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null tells Gson that this factory does not handle the type, so Gson goes on to
        // the next factory.
        if (!Bundle.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        return (TypeAdapter<T>) new BundleTypeAdapter();
    }

    private static class BundleTypeAdapter extends TypeAdapter<Bundle> {

        @Override
        public void write(JsonWriter out, Bundle bundle) throws IOException {
            // A null bundle, including one nested in another, becomes JSON null.
            if (bundle == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            for (String key : bundle.keySet()) {
                out.name(key);
                // The value's runtime class, not a declared type, picks the branch below; an int
                // array, for example, falls to String.valueOf.
                Object value = bundle.get(key);
                if (value == null) {
                    out.nullValue();
                } else if (value instanceof Bundle) {
                    write(out, (Bundle) value);
                } else if (value instanceof Boolean) {
                    out.value((Boolean) value);
                } else if (value instanceof Number) {
                    out.value((Number) value);
                } else {
                    // The value comes back as a string on reading, because read does not keep its
                    // original type.
                    out.value(String.valueOf(value));
                }
            }
            out.endObject();
        }

        @Override
        public Bundle read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            Bundle bundle = new Bundle();
            in.beginObject();
            while (in.hasNext()) {
                String key = in.nextName();
                // A nested object is read by recursion, matching the recursive write.
                switch (in.peek()) {
                    case BEGIN_OBJECT:
                        bundle.putBundle(key, read(in));
                        break;
                    case BOOLEAN:
                        bundle.putBoolean(key, in.nextBoolean());
                        break;
                    case NUMBER:
                        // Reading the raw text keeps the number exact so that putNumber can choose
                        // its type.
                        putNumber(bundle, key, in.nextString());
                        break;
                    case NULL:
                        in.nextNull();
                        // A JSON null always comes back as a null String entry, whatever type the
                        // value had before.
                        bundle.putString(key, null);
                        break;
                    case STRING:
                        bundle.putString(key, in.nextString());
                        break;
                    // Arrays are skipped, so the bundle will not have those keys.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return bundle;
        }

        private static void putNumber(Bundle bundle, String key, String number) {
            try {
                long value = Long.parseLong(number);
                // A round trip through int shows whether the value fits: 5 stays 5, so it goes in
                // as an int, while 3000000000 casts to -1294967296, so it goes in as a long.
                if (value == (int) value) {
                    bundle.putInt(key, (int) value);
                } else {
                    bundle.putLong(key, value);
                }
            } catch (NumberFormatException notWhole) {
                // Text with a fraction or exponent, such as "2.5", makes parseLong throw, so it is
                // stored as a double.
                bundle.putDouble(key, Double.parseDouble(number));
            }
        }
    }
}
