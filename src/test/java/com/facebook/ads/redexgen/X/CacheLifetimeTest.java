/*
 * Checks which configurations Lj reports as cached through A08, and which name A02 returns after
 * A06 and A07 have stored a config. Every test first empties Lj's static A00, A01 and A02 maps, so
 * entries from one test never reach the next. Whether a config counts as cached depends on its
 * protocol value and can be overridden per config through A05. The last test checks that Ld's text
 * follows its mutable A00 field.
 */
package com.facebook.ads.redexgen.X;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class CacheLifetimeTest {
    @Before
    public void clearMaps() throws Exception {
        // Each field is read as a Map and cleared in place; a missing field name fails setup with
        // NoSuchFieldException.
        for (String name : new String[]{"A00", "A01", "A02"}) {
            Field field = Lj.class.getDeclaredField(name);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        }
    }

    /**
     * Every config built here shares LW.A04, a 320 by 50 size, 1 and an empty Cfg, so two configs
     * differ only in placement and protocol.
     */
    private static Lk config(String placement, LT protocol) {
        return new Lk(placement, protocol, LW.A04, new Lk.Size(320, 50), 1, new Lk.Cfg(null));
    }

    @Test
    public void loadedConfigStaysCachedAndKeepsItsName() {
        Lf.A02();
        Lk config = config("p1", LT.A02);
        assertFalse(Lj.A08(config));
        Lj.A06(config);
        Lj.A07("bid-1", config);
        // A freshly built config with the same arguments is also found, so the lookup goes by the
        // config's values, not by the instance.
        assertTrue(Lj.A08(config("p1", LT.A02)));
        assertEquals("bid-1", Lj.A02(config));
        assertNull(Lj.A02(config("p2", LT.A02)));
        // The same placement and protocol with a null size is not found, so the size takes part in
        // the lookup.
        assertFalse(Lj.A08(new Lk("p1", LT.A02, LW.A04, null, 1, new Lk.Cfg(null))));
    }

    @Test
    public void lifetimePerProtocolAndOverride() {
        Lk never = config("p3", LT.A03);
        Lk other = config("p3", LT.A00);
        Lj.A06(never);
        Lj.A06(other);
        // Neither LT.A03 nor LT.A00 counts as cached right after A06, while LT.A02 did in the
        // first test.
        assertFalse(Lj.A08(never));
        assertFalse(Lj.A08(other));
        Lj.A05(60000L, never);
        assertTrue(Lj.A08(never));

        Lk cached = config("p4", LT.A02);
        Lj.A06(cached);
        // A negative override of -1 makes even an LT.A02 config count as not cached.
        Lj.A05(-1L, cached);
        assertFalse(Lj.A08(cached));
    }

    @Test
    public void timingEntryShowsCurrentValue() {
        Ld entry = new Ld(new Le(), 12L);
        String before = entry.toString();
        // toString reads A00 when it is called, so changing it from 12 to 345 changes only that
        // number in the text.
        entry.A00 = 345L;
        assertTrue(before.contains("12"));
        assertEquals(before.replace("12", "345"), entry.toString());
    }
}
