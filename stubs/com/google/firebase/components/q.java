/* Stand-in under a shrunk library name: the exception that a component dependency fault raises. */
package com.google.firebase.components;

public class q extends RuntimeException {
    public q(String message) {
        super(message);
    }
}
