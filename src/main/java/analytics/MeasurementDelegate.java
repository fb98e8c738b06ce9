/*
 * Adapts a zzef instance to the t7_2 interface by forwarding each method straight to it and
 * returning its result unchanged. The names do not line up one to one: a goes to zzq, b to zzr, c
 * to zzE, d to zzz, e to zzv, f to zzw and g to zzx. On the getter side, zzh goes to zzm, zzi to
 * zzn, zzj to zzo and zzk to zzp, while zza and zzb keep their names. Renaming either side needs
 * this mapping checked. No state other than the wrapped instance is held.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;

import java.util.List;
import java.util.Map;

import u7.t7_2;

public final class MeasurementDelegate implements t7_2 {
    public final zzef measurement;

    public MeasurementDelegate(zzef measurement) {
        this.measurement = measurement;
    }

    @Override
    public final int zza(String value) {
        return this.measurement.zza(value);
    }

    @Override
    public final List a(String first, String second) {
        return this.measurement.zzq(first, second);
    }

    @Override
    public final Map b(String first, String second, boolean flag) {
        return this.measurement.zzr(first, second, flag);
    }

    @Override
    public final void c(Bundle bundle) {
        this.measurement.zzE(bundle);
    }

    @Override
    public final void d(String first, String second, Bundle bundle) {
        this.measurement.zzz(first, second, bundle);
    }

    @Override
    public final void e(String value) {
        this.measurement.zzv(value);
    }

    @Override
    public final void f(String first, String second, Bundle bundle) {
        this.measurement.zzw(first, second, bundle);
    }

    @Override
    public final void g(String value) {
        this.measurement.zzx(value);
    }

    @Override
    public final long zzb() {
        return this.measurement.zzb();
    }

    @Override
    public final String zzh() {
        return this.measurement.zzm();
    }

    @Override
    public final String zzi() {
        return this.measurement.zzn();
    }

    @Override
    public final String zzj() {
        return this.measurement.zzo();
    }

    @Override
    public final String zzk() {
        return this.measurement.zzp();
    }
}
