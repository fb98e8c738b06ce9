package typeadapters;

import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import lc.e_2;
import lc.s_2;
import lc.w_2;
import lc.x_2;

public final class TimeTypeAdapter extends w_2<Time> {
    public static final x_2 FACTORY = new x_2() {
        @Override
        public <T> w_2<T> create(e_2 gson, sc.a_2<T> typeToken) {
            // Matches only java.sql.Time exactly; other types get null.
            return typeToken.c() == Time.class ? (w_2<T>) new TimeTypeAdapter() : null;
        }
    };

    public final DateFormat dateFormat;

    public TimeTypeAdapter() {
        // Uses a 12-hour clock with an AM/PM marker in the default locale. Milliseconds and the
        // date part are never written.
        this.dateFormat = new SimpleDateFormat("hh:mm:ss a");
    }

    /**
     * Synchronized since the shared SimpleDateFormat is not thread-safe. A NULL token returns
     * null, and bad text becomes s_2.
     */
    @Override
    public synchronized Time c(tc.a_2 reader) {
        if (reader.n0() == tc.b_2.NULL) {
            reader.f0();
            return null;
        }
        try {
            Date parse = this.dateFormat.parse(reader.h0());
            return new Time(parse.getTime());
        } catch (ParseException e) {
            throw new s_2(e);
        }
    }

    @Override
    public synchronized void e(tc.c_2 writer, Time time) {
        writer.w0(time == null ? null : this.dateFormat.format(time));
    }
}
