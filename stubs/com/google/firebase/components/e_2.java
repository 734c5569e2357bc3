/* Stand-in under a shrunk library name: a component, one link of a dependency cycle. */
package com.google.firebase.components;

public final class e_2<T> {
}
