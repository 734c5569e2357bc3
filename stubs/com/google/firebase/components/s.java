/* Stand-in under a shrunk library name: the event bus's step that hands an event to a subscriber
 * entry's handler (the library compiles it to a synthetic method that no source can call). */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Map;

final class s {
    static void access$000(Map.Entry entry, Event event) {
        ((EventHandler) entry.getKey()).handle(event);
    }
}
