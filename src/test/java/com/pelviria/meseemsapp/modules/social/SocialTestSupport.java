package com.pelviria.meseemsapp.modules.social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.reactive.publishers.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.StandInServer;

/**
 * Shared steps of the social and search tests: the stand-in server's seed data with one of its
 * users signed in, and waiting until the app's requests have reached the screen.
 */
public final class SocialTestSupport {

    /** Seeded users: Ana (1) follows Carla and is followed by Bruno and Carla. */
    public static final long ANA = 1;
    public static final long BRUNO = 2;
    public static final long CARLA = 3;

    private SocialTestSupport() {
    }

    /**
     * Puts the seed data back and signs Ana in through the account SDK, as the login screen does.
     * The sign-in is repeated until the token stays.
     */
    public static void signInAsAna() {
        StandInServer.reset();
        for (int attempt = 0; attempt < 5; attempt++) {
            await(PelviRiaAccountSDK.authenticateUser("ana@pelviria.example", "senha123"));
            long settle = System.currentTimeMillis() + 500;
            waitUntil(() -> System.currentTimeMillis() > settle);
            String token = PelviRiaAccountSDK.getUserToken();
            if (token != null && !token.isEmpty()) {
                return;
            }
        }
        throw new AssertionError("the session did not stay signed in");
    }

    private static void await(Completable completable) {
        boolean[] done = {false};
        Throwable[] error = {null};
        completable.subscribe(e -> error[0] = e, () -> done[0] = true);
        waitUntil(() -> done[0] || error[0] != null);
        if (error[0] != null) {
            throw new AssertionError(error[0]);
        }
    }

    /**
     * Runs the main looper until the condition holds; fails after thirty seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // The main looper's clock moves with the wall clock, so animations and delays end.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the screen did not reach the expected state in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Waits until the activity's window shows a text that contains the given one; the failure
     * names the texts shown instead.
     */
    public static void awaitText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        try {
            waitUntil(() -> {
                layOutAll(root);
                return texts(root).stream().anyMatch(t -> t.contains(text));
            });
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; the screen shows " + texts(root));
        }
    }

    private static void layOutAll(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /**
     * Every text shown below the view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Lays the list out at a phone's size so that its rows are bound.
     */
    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }
}
