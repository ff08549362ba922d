package com.facebook.ads.redexgen.X;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Shared by the ad tests (actions, native ad parsing, the feedback panel): the project's own strings and a recording ad session. */
final class AdsTestSupport {
    private AdsTestSupport() {
    }

    /** Asks a class of the project for one of its own strings (through its private accessor). */
    static String text(Class<?> owner, String accessor, int offset, int length, int key) throws Exception {
        // The accessor must be static and take exactly three ints, because invoke is given null as
        // the receiver and three int arguments.
        Method method = owner.getDeclaredMethod(accessor, int.class, int.class, int.class);
        // The accessor is private, so invoke would throw IllegalAccessException without this.
        method.setAccessible(true);
        return (String) method.invoke(null, offset, length, key);
    }

    /** Records each call as "name requestId [value category]" and its data. */
    static final class Session implements KM {
        final List<String> calls = new ArrayList<>();
        final List<Map<String, String>> data = new ArrayList<>();

        @Override
        public void A4I(String url, Map<String, String> extra) {
            // A4I records only its url and adds nothing to data, so calls and data can differ in
            // length.
            calls.add("A4I " + url);
        }

        @Override
        public void A4J(String requestId, Map<String, String> map) {
            record("A4J", requestId, map);
        }

        @Override
        public void A4N(String requestId, Map<String, String> map, String value, KR category) {
            record("A4N", requestId + " " + value + " " + category, map);
        }

        @Override
        public void A4X(String requestId, Map<String, String> map) {
            record("A4X", requestId, map);
        }

        @Override
        public void A4a(String requestId, Map<String, String> map) {
            record("A4a", requestId, map);
        }

        /**
         * Keeps calls and data index-aligned for every method except A4I.
         */
        private void record(String name, String requestId, Map<String, String> map) {
            calls.add(name + " " + requestId);
            data.add(map);
        }
    }
}
