package com.google.firebase.components;

import java.util.Map;

final class r
implements Runnable {
    private final Map.Entry i;
    private final c.a.e.p.a_2 j;

    private r(Map.Entry entry, c.a.e.p.a_2 listener) {
        this.i = entry;
        this.j = listener;
    }

    public static Runnable a(Map.Entry entry, c.a.e.p.a_2 listener) {
        return new r(entry, listener);
    }

    @Override
    public void run() {
        s.access$000(this.i, this.j);
    }
}
