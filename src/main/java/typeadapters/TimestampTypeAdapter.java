/*
 * Gson adapter for java.sql.Timestamp that delegates the wire format to whatever adapter Gson has
 * for java.util.Date. FACTORY fetches that adapter when asked for exactly Timestamp. read converts
 * the Date it returns into a Timestamp. write hands the Timestamp straight to it.
 */
package typeadapters;

import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class TimestampTypeAdapter extends TypeAdapter<Timestamp> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Reuses the adapter that gson.getAdapter returns for java.util.Date, so the wire format
            // follows that adapter.
            if (typeToken.getRawType() == Timestamp.class) {
                // Depends on the Gson instance's configuration; a custom java.util.Date adapter
                // registered on it changes this format too.
                TypeAdapter dateAdapter = gson.getAdapter(Date.class);
                return (TypeAdapter<T>) new TimestampTypeAdapter(dateAdapter);
            }
            return null;
        }
    };

    public final TypeAdapter<Date> dateAdapter;

    public TimestampTypeAdapter(TypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp read(JsonReader reader) throws IOException {
        Date date = this.dateAdapter.read(reader);
        // A JSON null read as a null Date stays null instead of being converted.
        if (date != null) {
            // Only the millisecond value from the Date carries over, so precision finer than the
            // Date adapter keeps is not restored.
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override
    public void write(JsonWriter writer, Timestamp timestamp) throws IOException {
        // Timestamp extends java.util.Date, so it can be passed directly; null is handled by the
        // Date adapter.
        this.dateAdapter.write(writer, timestamp);
    }
}
