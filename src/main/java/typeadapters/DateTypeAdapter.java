package typeadapters;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import lc.e_2;
import lc.s_2;
import lc.w_2;
import lc.x_2;

public final class DateTypeAdapter extends w_2<Date> {
    public static final x_2 FACTORY = new x_2() {
        @Override
        public <T> w_2<T> create(e_2 gson, sc.a_2<T> typeToken) {
            // Matches only java.sql.Date exactly. Returning null lets gson try other factories.
            return typeToken.c() == Date.class ? (w_2<T>) new DateTypeAdapter() : null;
        }
    };

    public final DateFormat dateFormat;

    public DateTypeAdapter() {
        // The pattern is month abbreviation, day and four-digit year in the default locale. Time
        // of day is dropped on write.
        this.dateFormat = new SimpleDateFormat("MMM d, yyyy");
    }

    /**
     * Synchronized because the shared SimpleDateFormat is not thread-safe.
     */
    @Override
    public synchronized Date c(tc.a_2 reader) {
        if (reader.n0() == tc.b_2.NULL) {
            reader.f0();
            return null;
        }
        try {
            return new Date(this.dateFormat.parse(reader.h0()).getTime());
        } catch (ParseException e) {
            // Unparseable text is rethrown as s_2.
            throw new s_2(e);
        }
    }

    @Override
    public synchronized void e(tc.c_2 writer, Date date) {
        writer.w0(date == null ? null : this.dateFormat.format(date));
    }
}
