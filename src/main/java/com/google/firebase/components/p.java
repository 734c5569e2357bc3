package com.google.firebase.components;

import java.util.Arrays;
import java.util.List;

@com.google.android.gms.common.annotation.a_2
public class p extends q {
    private final List<e_2<?>> i;

    @com.google.android.gms.common.annotation.a_2
    public p(List<e_2<?>> dependencies) {
        // The message lists every dependency in the cycle; a() returns this same list reference.
        super("Dependency cycle detected: " + Arrays.toString(dependencies.toArray()));
        this.i = dependencies;
    }

    @com.google.android.gms.common.annotation.a_2
    public List<e_2<?>> a() {
        return this.i;
    }
}
