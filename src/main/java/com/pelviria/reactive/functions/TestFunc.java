/*
 * Test double for Func that counts its calls; each assertion throws AssertionError on a mismatch.
 */
package com.pelviria.reactive.functions;

public class TestFunc<T> implements Func<T> {

    private boolean called;
    private int calledCount;

    @Override
    public synchronized void call(T o) {
        called = true;
        calledCount++;
    }

    public synchronized void assertCalled(){
        if(!called){
            throw new AssertionError("Func was not called");
        }
    }

    public void assertNotCalled(){
        if(called){
            throw new AssertionError("Func was called");
        }
    }

    /**
     * Compares the exact count; for example, three emissions checked with assertValueCount(2) fail
     * with a message reporting 3 and 2.
     */
    public void assertValueCount(int count){
        if(calledCount != count){
            throw new AssertionError("Func was called " + calledCount + " time(s) and should be called " + count + " time(s).");
        }
    }
}
