/*
 * Test double for Action that records whether call() ran and lets a test assert, through
 * AssertionError, that it did or did not.
 */
package com.pelviria.reactive.functions;

public class TestAction implements Action {

    private boolean called;

    @Override
    public synchronized void call() {
        called = true;
    }

    public synchronized void assertCalled(){
        if(!called){
            throw new AssertionError("Action was not called");
        }
    }

    public void assertNotCalled(){
        if(called){
            throw new AssertionError("Action was called");
        }
    }

}
