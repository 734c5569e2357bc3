/*
 * Plain JUnit tests in the Firebase components package. p is built from a list of components and
 * used as a DependencyException. r.a takes a map entry and an event and gives a Runnable.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ComponentsTest {

    @Test
    public void aCycleExceptionNamesEachComponentAndKeepsTheList() {
        List<Component<?>> cycle = Arrays.<Component<?>>asList(Component.of("a", String.class), Component.of(1, Integer.class));
        DependencyException exception = new p(cycle);
        assertEquals("Dependency cycle detected: " + Arrays.toString(cycle.toArray()), exception.getMessage());
        // The test expects back the very list it passed in, not a copy.
        assertSame(cycle, ((p) exception).a());
    }

    @Test
    public void theRunnableHandsItsEventToTheEntrysHandler() {
        final List<Event<String>> received = new ArrayList<>();
        EventHandler<String> handler = received::add;
        // A raw entry: the handler is its key, and its value is only a string here.
        Map.Entry entry = new AbstractMap.SimpleEntry<>(handler, "executor");
        Event<String> event = new Event<>(String.class, "payload");
        Runnable runnable = r.a(entry, event);
        // Nothing reaches the handler until run() is called.
        assertEquals(0, received.size());
        runnable.run();
        assertEquals(Arrays.asList(event), received);
    }
}
