package com.pelviria.meseemsapp.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.main.HomeTestSession;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.flutter.plugin.common.MethodChannel;

/**
 * H11: a Flutter screen run from the app (the rating prompt as the main screen opens it) shows its
 * route, and the Dart side reads the signed-in user's session through the session channel.
 */
@RunWith(AppTestRunner.class)
public class FlutterBridgeTest {

    @Test
    public void ratingRouteRunsAndReadsTheSession() {
        HomeTestSession.logIn();
        Intent intent = FlutterBridge.run(RuntimeEnvironment.getApplication(), FlutterBridge.ratingRoute,
                FlutterSimpleActivity.BackgroundMode.transparent);
        FlutterSimpleActivity activity = Robolectric.buildActivity(FlutterSimpleActivity.class, intent).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals("/rating", ((TextView) content.getChildAt(0)).getText().toString());

        Object[] token = new Object[1];
        activity.getFlutterEngine().getDartExecutor().invokeMethod("pelviria.com.br/session", "getToken", null,
                new Reply(token));
        HomeTestSession.awaitMain(() -> token[0] != null);
        assertEquals(PelviRiaAccountSDK.getUserToken(), token[0]);
        assertTrue(((String) token[0]).length() > 0);
    }

    /** The Dart side's end of a method call (also used by the other channels' tests). */
    public static final class Reply implements MethodChannel.Result {
        private final Object[] into;

        public Reply(Object[] into) {
            this.into = into;
        }

        @Override
        public void success(Object result) {
            into[0] = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            into[0] = new AssertionError(errorMessage);
        }

        @Override
        public void notImplemented() {
            into[0] = new AssertionError("not implemented");
        }
    }
}
