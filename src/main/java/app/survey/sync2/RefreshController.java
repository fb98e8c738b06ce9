package app.survey.sync2;

import java.util.concurrent.TimeUnit;

/**
 * Subclasses supply createRequest and call start at the end of their own constructor, once the
 * fields createRequest reads are assigned.
 */
public abstract class RefreshController {

    public final cp.a_2<Boolean> loading = cp.a_2.s0(false);

    public final cp.b_2<Boolean> refreshSignal = cp.b_2.r0();

    public RefreshController() {
        // Creates a request once a true signal has settled for 500 ms
        refreshSignal
                .d()
                .m(500, TimeUnit.MILLISECONDS)
                .a0(new ro.b_2<Boolean>() {
                    @Override
                    public void d(Boolean o) {
                        if (o) {
                            createRequest();
                        }
                    }
                });
    }

    /**
     * Never called from this constructor: subclass fields are not yet set while it runs.
     */
    public void start() {
        refresh();
    }

    /**
     * Both refresh and the refreshSignal subscriber call this, and each call builds a new request.
     */
    public abstract no.e_2<Void> createRequest();

    public final void onRequestCompleted() {
    }

    public void onRequestFinished() {
        loading.c(false);
    }

    public final void onRequestFailed(Throwable e) {
        loading.c(false);
    }

    /**
     * Loading goes true before the request is built; the failure and finish callbacks each set it
     * back to false.
     */
    public final void refresh() {
        loading.c(true);

        final no.e_2<Void> refreshRequest = createRequest();
        refreshRequest.X(
                new no.f_2<Void>() {

                    @Override
                    public void a(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void b() {
                        onRequestFinished();
                    }

                    @Override
                    public void c(Void o) {
                        onRequestCompleted();
                    }
                });
    }
}
