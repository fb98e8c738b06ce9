/*
 * Runs JavaScript validation scripts through RxBooleanScriptEvaluator and through the lower-level
 * ScriptObservable with a BooleanParser, and checks what reaches TestSubscribers. Each run builds
 * a request from a script body and arguments, subscribes, then idles the Robolectric main looper
 * before asserting, so work queued there by the evaluation gets to run. The tests cover a passing
 * result, a script error, a second script through one reused evaluator, and two subscribers to one
 * evaluation.
 */
package com.pelviria.library.utils.scriptevaluator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.pelviria.library.utils.scriptevaluator.evaluators.rx.RxBooleanScriptEvaluator;

import jsbridge.ScriptObservable;
import jsbridge.ScriptRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.observers.TestSubscriber;
import survey.parsing.BooleanParser;

/** A question's validation script runs the way ScriptValidator runs it, and its outcome arrives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScriptEvaluatorTest {

    /**
     * Uses a fresh evaluator for every call, so these runs share no evaluator state.
     */
    private static TestSubscriber<Boolean> run(String body, Object... args) {
        return run(new RxBooleanScriptEvaluator(RuntimeEnvironment.getApplication()), body, args);
    }

    /**
     * Builds a Script from the body and arguments, subscribes a TestSubscriber, and drains the
     * main looper once before handing the subscriber back for assertions.
     */
    private static TestSubscriber<Boolean> run(RxBooleanScriptEvaluator evaluator, String body, Object... args) {
        TestSubscriber<Boolean> subscriber = new TestSubscriber<>();
        evaluator.evaluateScript(
                Script.Builder.<Boolean>newBuilder().withScriptBody(body).withArgs(args).build())
                .subscribe(subscriber);
        // Without this idle, work posted to the main looper would not have run yet, and the
        // subscriber could still be empty when checked.
        shadowOf(Looper.getMainLooper()).idle();
        return subscriber;
    }

    @Test
    public void validationScriptResultArrivesAsBoolean() {
        // "abcd" has length 4, and 4 >= 3, so the script returns true.
        TestSubscriber<Boolean> subscriber = run("function(answer) { return answer.length >= 3; }", "abcd");
        subscriber.assertValue(true);
        subscriber.assertCompleted();
    }

    @Test
    public void scriptThatFailsReportsItsErrorMessage() {
        // answer.missing is undefined, so reading its length throws in the script. The subscriber
        // must then get no value and a single error whose message mentions length.
        TestSubscriber<Boolean> subscriber = run("function(answer) { return answer.missing.length > 0; }", "abcd");
        subscriber.assertNoValues();
        assertEquals(1, subscriber.getOnErrorEvents().size());
        assertTrue(subscriber.getOnErrorEvents().get(0).getMessage().contains("length"));
    }

    @Test
    public void aSecondScriptThroughTheSameEvaluatorGetsItsResult() {
        // One evaluator is shared by both runs, so the second result shows it is not held on the
        // first script's outcome.
        RxBooleanScriptEvaluator evaluator = new RxBooleanScriptEvaluator(RuntimeEnvironment.getApplication());
        run(evaluator, "function(answer) { return answer.length >= 3; }", "abcd").assertValue(true);
        // "ab" has length 2, so the same check now returns false.
        run(evaluator, "function(answer) { return answer.length >= 3; }", "ab").assertValue(false);
    }

    @Test
    public void aSecondScriptThroughTheSameScriptObservableGetsItsResult() {
        // One ScriptObservable is reused for both answers, in the same way the evaluator is reused
        // above.
        ScriptObservable<Boolean> scripts = new ScriptObservable<>(RuntimeEnvironment.getApplication(), new BooleanParser());
        for (String answer : new String[] {"abcd", "ab"}) {
            TestSubscriber<Boolean> subscriber = new TestSubscriber<>();
            scripts.evaluate(ScriptRequest.ScriptRequestBuilder.<Boolean>create()
                    .withScript("function(answer) { return answer.length >= 3; }").withArgs(answer).build())
                    .subscribe(subscriber);
            shadowOf(Looper.getMainLooper()).idle();
            // The expected value is worked out in Java: "abcd" gives true and "ab" gives false.
            subscriber.assertValue(answer.length() >= 3);
        }
    }

    /** Subscribes twice to one run of a check that passes; each subscriber must get true. */
    private static void bothGetTrue(rx.Observable<Boolean> validation) {
        TestSubscriber<Boolean> first = new TestSubscriber<>();
        TestSubscriber<Boolean> second = new TestSubscriber<>();
        validation.subscribe(first);
        validation.subscribe(second);
        // Both subscribers attach before a single idle, so they share one pass of the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        first.assertValue(true);
        second.assertValue(true);
    }

    @Test
    public void bothSubscribersToOneEvaluationGetTheirResult() {
        // The evaluator's Observable for a single script goes to both subscribers.
        bothGetTrue(new RxBooleanScriptEvaluator(RuntimeEnvironment.getApplication()).evaluateScript(
                Script.Builder.<Boolean>newBuilder().withScriptBody("function(answer) { return answer.length >= 3; }").withArgs("abcd").build()));
    }

    @Test
    public void bothSubscribersToOneScriptObservableRunGetTheirResult() {
        // The same check made directly on ScriptObservable.evaluate.
        bothGetTrue(new ScriptObservable<>(RuntimeEnvironment.getApplication(), new BooleanParser()).evaluate(
                ScriptRequest.ScriptRequestBuilder.<Boolean>create().withScript("function(answer) { return answer.length >= 3; }").withArgs("abcd").build()));
    }
}
