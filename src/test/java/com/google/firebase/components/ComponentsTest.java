package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ComponentsTest {

    @Test
    public void aCycleExceptionNamesEachComponentAndKeepsTheList() {
        List<e_2<?>> cycle = Arrays.<e_2<?>>asList(new e_2<String>(), new e_2<Integer>());
        q exception = new p(cycle);
        assertEquals("Dependency cycle detected: " + Arrays.toString(cycle.toArray()), exception.getMessage());
        assertSame(cycle, ((p) exception).a());
    }

    @Test
    public void theRunnableHandsItsEntryToTheListener() {
        final List<Map.Entry> received = new ArrayList<>();
        Map.Entry entry = new AbstractMap.SimpleEntry<>("subscriber", "executor");
        Runnable runnable = r.a(entry, received::add);
        assertEquals(0, received.size());
        runnable.run();
        assertEquals(Arrays.asList(entry), received);
    }
}
