package app.reactive;

import no.e_2;

import qj.j_2;

import xj.b_2;

public class FlowableFactory {

    public static <T> j_2<T> wrapSource(e_2<T> source) {
        // The source is checked, with the message "source is null", before it is wrapped.
        b_2.d(source, "source is null");
        return new SourceFlowable<>(source);
    }
}
