/*
 * Test helper that records completion and error events so tests can assert on them afterwards;
 * nothing here is synchronized.
 */
package com.pelviria.reactive.subscribers;

import java.util.ArrayList;
import java.util.List;

public class TestCompletableSubscriber implements CompletableSubscriber {

    /**
     * Counts completions rather than flagging them, so a source that completes twice is caught.
     */
    private int completedTimes = 0;

    private ArrayList<Throwable> errors = new ArrayList<Throwable>();

    @Override
    public void onError(Throwable e) {
        // Prints the stack trace before recording, so errors show in test output even when no
        // assertion checks them.
        e.printStackTrace();
        this.errors.add(e);
    }

    @Override
    public void onCompleted() {
        completedTimes++;
    }

    public void assertNoErrors() {
        if(errors.size() > 0) {
            throw new AssertionError("Unexpected onError events: " + errors.size());
        }
    }

    /**
     * Passes only for exactly one completion: 0 calls give "Not completed!", 2 calls give
     * "Completed multiple times: 2".
     */
    public void assertCompleted() {
        if (completedTimes == 0) {
            throw new AssertionError("Not completed!");
        } else if (completedTimes > 1) {
            throw new AssertionError("Completed multiple times: " + completedTimes);
        }
    }

    public void assertNotCompleted() {
        if (completedTimes > 0) {
            throw new AssertionError("Completed!");
        }
    }

    /**
     * Needs exactly one recorded error; the type check uses isInstance, so a subclass of clazz
     * passes.
     */
    public void assertError(Class<? extends Throwable> clazz) {

        if(errors.size() == 0) {
            throw new AssertionError("No errors");
        } else if(errors.size() > 1) {
            throw new AssertionError("Multiple errors: " + errors.size());
        }

        if (!clazz.isInstance(errors.get(0))) {
            throw new AssertionError("Exceptions differ; expected: " + clazz
                    + ", actual: " + errors.get(0));
        }
    }

    /**
     * Returns the internal list itself, so later onError calls appear in it and changes to it
     * affect the assertions.
     */
    public List<Throwable> getOnErrorEvents() {
        return errors;
    }
}
