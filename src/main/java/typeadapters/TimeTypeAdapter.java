/*
 * Gson adapter that maps java.sql.Time to and from a string in the 12-hour pattern "hh:mm:ss a",
 * such as 09:05:30 PM. FACTORY yields a new adapter only when the raw type is exactly
 * java.sql.Time, and null otherwise. Both read and write share one formatter under the adapter's
 * lock.
 */
package typeadapters;

import java.sql.Time;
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

public final class TimeTypeAdapter extends TypeAdapter<Time> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new TimeTypeAdapter() : null;
        }
    };

    public final DateFormat dateFormat;

    public TimeTypeAdapter() {
        // "hh" is the 12-hour field and "a" the AM/PM marker, so text without the marker fails to
        // parse. The default locale sets the marker text.
        this.dateFormat = new SimpleDateFormat("hh:mm:ss a");
    }

    /**
     * Synchronized since the shared SimpleDateFormat is not thread-safe. A NULL token returns
     * null, and bad text becomes JsonSyntaxException.
     */
    @Override
    public synchronized Time read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        try {
            // The pattern has no date fields, so the day part of the result comes from the
            // formatter's defaults.
            return new Time(this.dateFormat.parse(reader.nextString()).getTime());
        } catch (ParseException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public synchronized void write(JsonWriter writer, Time time) throws IOException {
        // Null becomes JSON null; otherwise the time is written in the pattern read expects.
        writer.value(time == null ? null : this.dateFormat.format(time));
    }
}
