package com.pelviria.meseemsapp.modules.loyalty;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.domain.usecases.loyalty.UpdateOrderListUseCase;
import com.pelviria.library.appservices.impl.OrderSyncServiceImpl;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.di.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Shared setup of the loyalty tests: signing in through the account SDK, running the main looper
 * while the background work answers, and reading the texts a screen shows.
 */
public final class LoyaltyTests {

    public static final String EMAIL = "ana@pelviria.example";
    public static final String PASSWORD = "senha123";

    private LoyaltyTests() {
    }

    /**
     * Signs in through the account SDK; the session then holds the user's profile and token. The
     * device id the sign-in sends is stored first, as the device's registration would. The calls
     * the app makes on start without a session end first, and the sign-in is repeated until the
     * session holds a token, as a user signs in only after the start.
     */
    public static void signIn() throws Exception {
        for (int attempt = 0; attempt < 5; attempt++) {
            settle();
            PelviRiaApplication.getAppComponent().sessionRepository2().setDeviceId("loyalty-test-device").blockingAwait();
            final Throwable[] error = new Throwable[1];
            final boolean[] done = new boolean[1];
            try {
                PelviRiaAccountSDK.authenticateUser(EMAIL, PASSWORD).subscribe(e -> error[0] = e, () -> done[0] = true);
            } catch (NullPointerException dropped) {
                continue;
            }
            await(() -> done[0] || error[0] != null);
            settle();
            if (error[0] == null && !PelviRiaAccountSDK.getUserToken().isEmpty()) {
                return;
            }
        }
        fail("sign-in did not last");
    }

    /**
     * Fetches and stores the user's orders as the main screen does when it starts, before any
     * order screen is opened.
     */
    public static void syncOrders() throws Exception {
        AppComponent c = PelviRiaApplication.getAppComponent();
        final boolean[] done = new boolean[1];
        new OrderSyncServiceImpl(new UpdateOrderListUseCase(c.executionSchedulersRx2(), c.loyaltyApiService(),
                c.orderRepositoryRx2(), c.orderNotificationRepositoryRx2()), c.orderRepositoryRx2())
                .wakeUpService().subscribe(e -> fail(e.toString()), () -> done[0] = true);
        await(() -> done[0] && !c.orderRepositoryRx2().findAllEntitiesRx2().blockingFirst().isEmpty());
    }

    /** Runs the main looper for a second, while the background calls made so far end. */
    public static void settle() throws Exception {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Lays the view out on a phone-sized screen, so that lists bind their rows. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Runs the main looper until the condition holds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met");
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
