/*
 * Gson adapter that maps java.sql.Date to and from a JSON string in the pattern "MMM d, yyyy",
 * with JSON null for null. FACTORY is what gets registered. It returns a fresh adapter only for an
 * exact raw type of java.sql.Date, and null for any other type, so Gson tries its other factories.
 */
package typeadapters;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DateTypeAdapter extends TypeAdapter<Date> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // The check is exact equality, so subclasses of java.sql.Date are not handled by this
            // factory.
            return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new DateTypeAdapter() : null;
        }
    };

    public final DateFormat dateFormat;

    public DateTypeAdapter() {
        // SimpleDateFormat built from a pattern alone uses the default locale and time zone, so
        // month abbreviations and parsed instants vary with the device settings.
        this.dateFormat = new SimpleDateFormat("MMM d, yyyy");
    }

    @Override
    public synchronized Date read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // The null token must be consumed, or the reader would stay positioned on it.
            reader.nextNull();
            return null;
        }
        try {
            // Parsed java.util.Date millis are carried into a java.sql.Date.
            return new Date(this.dateFormat.parse(reader.nextString()).getTime());
        } catch (ParseException e) {
            // Unparseable text is rethrown as JsonSyntaxException.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public synchronized void write(JsonWriter writer, Date date) throws IOException {
        // A null value is written as JSON null; anything else is formatted with the same pattern
        // that read parses.
        writer.value(date == null ? null : this.dateFormat.format(date));
    }
}
