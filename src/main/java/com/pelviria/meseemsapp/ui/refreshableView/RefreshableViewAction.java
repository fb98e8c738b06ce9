/*
 * Immutable pair of an action code and a payload of any type, passed to refreshable-view
 * observers.
 */
package com.pelviria.meseemsapp.ui.refreshableView;

public class RefreshableViewAction<T> {

    /**
     * The constructor accepts any int, not only these two codes.
     */
    public static final int REFRESH_STARTED = 1;
    public static final int REFRESH_FINISHED = 2;

    private final int action;
    private final T payload;

    public RefreshableViewAction(int action, T payload) {
        this.action = action;
        this.payload = payload;
    }

    public int getAction() {
        return this.action;
    }

    public T getPayload() {
        return this.payload;
    }

}
