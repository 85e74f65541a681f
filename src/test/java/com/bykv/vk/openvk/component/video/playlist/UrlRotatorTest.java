package com.bykv.vk.openvk.component.video.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UrlRotatorTest {

    @Test
    public void unmarkedUrlsComeBeforeSlowThenBlockedOnes() {
        List<String> urls = Arrays.asList("http://a.test/v", "http://b.test/v", "http://c.test/v");
        UrlRotator first = new UrlRotator(urls);
        first.next().markBlocked();
        first.next().markSlow();

        UrlRotator rotator = new UrlRotator(urls);
        List<String> order = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();
        while (rotator.hasNext()) {
            UrlRotator.UrlEntry entry = rotator.next();
            order.add(entry.url);
            positions.add(entry.index);
        }
        assertEquals(Arrays.asList("http://c.test/v", "http://b.test/v", "http://a.test/v"), order);
        assertEquals(Arrays.asList(0, 1, 2), positions);

        // A single url in a list gets a second round.
        UrlRotator single = new UrlRotator(Arrays.asList("http://d.test/v"));
        assertEquals(0, single.next().index);
        assertEquals(1, single.next().index);
        assertFalse(single.hasNext());
    }
}
