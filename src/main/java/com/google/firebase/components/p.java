/*
 * Exception naming the components that form a dependency cycle; its message lists them through
 * Arrays.toString, and a() returns the same list that was passed in.
 */
package com.google.firebase.components;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Arrays;
import java.util.List;

@KeepForSdk
public class p extends DependencyException {
    private final List<Component<?>> componentsInCycle;

    @KeepForSdk
    public p(List<Component<?>> dependencies) {
        super("Dependency cycle detected: " + Arrays.toString(dependencies.toArray()));
        this.componentsInCycle = dependencies;
    }

    @KeepForSdk
    public List<Component<?>> a() {
        return this.componentsInCycle;
    }
}
