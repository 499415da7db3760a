/*
 * Plain JUnit tests of ChargeStatus, the list of ChargePoints: newly added points go to the front,
 * emptying the list by reset or by removal leaves a single placeholder whose point id is "-1", and
 * addChargePoints copies another status in reverse order with that placeholder at the end. The
 * point helper builds a ChargePoint with only its id and station set.
 */
package com.chinamobile.iot.easiercharger.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChargeStatusTest {
    private static ChargePoint point(String id, int station) {
        ChargePoint p = new ChargePoint();
        p.setPointId(id);
        p.setStationId(station);
        return p;
    }

    @Test
    public void addsNewestFirstAndResetsToThePlaceholder() {
        ChargeStatus status = new ChargeStatus();
        status.addChargePoint(point("a", 1));
        status.addChargePoint(point("b", 2));
        assertEquals("b", status.getChargePoint(0).getPointId());
        // Points "a" and "b" sit at different stations (1 and 2), so two station ids are expected.
        assertEquals(2, status.getStationIds().size());

        // reset returns true because real points were dropped; the list then holds only the
        // placeholder.
        assertTrue(status.reset());
        assertEquals(1, status.size());
        assertEquals("-1", status.getChargePoint(0).getPointId());
        assertFalse("a reset of the placeholder alone changes nothing", status.reset());
    }

    @Test
    public void removingTheLastPointPutsThePlaceholderBack() {
        ChargeStatus status = new ChargeStatus();
        ChargePoint a = point("a", 1);
        status.addChargePoint(a);
        // An unknown id returns null and leaves the list as it was.
        assertNull(status.removeChargePoint("nope"));
        // The instance that was added comes back, not a copy.
        assertSame(a, status.removeChargePoint("a"));
        assertEquals("-1", status.getChargePoints().get(0).getPointId());
        assertEquals(1, status.size());
    }

    @Test
    public void addChargePointsCopiesInReverseWithATrailingPlaceholder() {
        ChargeStatus source = new ChargeStatus();
        source.addChargePoint(point("a", 1));
        source.addChargePoint(point("b", 1));
        ChargeStatus copy = new ChargeStatus();
        copy.addChargePoints(source);
        // The source holds b then a, newest first; the copy reverses that to a, b, then adds the
        // placeholder, so 3 entries with "-1" at index 2.
        assertEquals(3, copy.size());
        assertEquals("a", copy.getChargePoint(0).getPointId());
        assertEquals("-1", copy.getChargePoint(2).getPointId());
        // The copy shares the source's ChargePoint objects instead of cloning them.
        assertSame(source.getChargePoint("b"), copy.getChargePoint("b"));
    }
}
