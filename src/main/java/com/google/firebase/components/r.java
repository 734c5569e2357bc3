package com.google.firebase.components;

import com.google.firebase.events.Event;

import java.util.Map;

final class r
implements Runnable {
    private final Map.Entry entry;
    private final Event event;

    private r(Map.Entry entry, Event event) {
        this.entry = entry;
        this.event = event;
    }

    public static Runnable a(Map.Entry entry, Event event) {
        return new r(entry, event);
    }

    @Override
    public void run() {
        s.access$000(this.entry, this.event);
    }
}
