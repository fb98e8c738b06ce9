package com.pelviria.library.utils.scriptevaluator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.pelviria.library.utils.scriptevaluator.evaluators.rx.RxBooleanScriptEvaluator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.observers.TestSubscriber;

/** A question's validation script runs the way ScriptValidator runs it, and its outcome arrives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScriptEvaluatorTest {

    private static TestSubscriber<Boolean> run(String body, Object... args) {
        TestSubscriber<Boolean> subscriber = new TestSubscriber<>();
        new RxBooleanScriptEvaluator(RuntimeEnvironment.getApplication()).evaluateScript(
                Script.Builder.<Boolean>newBuilder().withScriptBody(body).withArgs(args).build())
                .subscribe(subscriber);
        shadowOf(Looper.getMainLooper()).idle();
        return subscriber;
    }

    @Test
    public void validationScriptResultArrivesAsBoolean() {
        TestSubscriber<Boolean> subscriber = run("function(answer) { return answer.length >= 3; }", "abcd");
        subscriber.assertValue(true);
        subscriber.assertCompleted();
    }

    @Test
    public void scriptThatFailsReportsItsErrorMessage() {
        TestSubscriber<Boolean> subscriber = run("function(answer) { return answer.missing.length > 0; }", "abcd");
        subscriber.assertNoValues();
        assertEquals(1, subscriber.getOnErrorEvents().size());
        assertTrue(subscriber.getOnErrorEvents().get(0).getMessage().contains("length"));
    }
}
