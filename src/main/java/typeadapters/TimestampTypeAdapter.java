package typeadapters;

import java.sql.Timestamp;
import java.util.Date;

import lc.e_2;
import lc.w_2;
import lc.x_2;

public class TimestampTypeAdapter extends w_2<Timestamp> {
    public static final x_2 FACTORY = new x_2() {
        @Override
        public <T> w_2<T> create(e_2 gson, sc.a_2<T> typeToken) {
            // Reuses the adapter that gson.k returns for java.util.Date, so the wire format
            // follows that adapter.
            if (typeToken.c() == Timestamp.class) {
                w_2 dateAdapter = gson.k(Date.class);
                return (w_2<T>) new TimestampTypeAdapter(dateAdapter);
            }
            return null;
        }
    };

    public final w_2<Date> dateAdapter;

    public TimestampTypeAdapter(w_2<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp c(tc.a_2 reader) {
        Date date = this.dateAdapter.c(reader);
        if (date != null) {
            // Precision is only what the Date adapter keeps, and null stays null.
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override
    public void e(tc.c_2 writer, Timestamp timestamp) {
        // Timestamp is a java.util.Date, so it goes to the Date adapter unchanged.
        this.dateAdapter.e(writer, timestamp);
    }
}
