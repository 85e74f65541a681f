/*
 * Hands out candidate urls one at a time, repeating the whole list for a fixed number of rounds.
 * Urls put in the shared blocked or slow sets by UrlEntry.markBlocked or markSlow are moved toward
 * the end when a later rotator is built from a list. Callers check hasNext before each next call.
 */
package com.bykv.vk.openvk.component.video.playlist;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public class UrlRotator {
    /**
     * These are static, so marks made through any rotator's entries reorder every list-built
     * rotator created afterward, not ones already built.
     */
    private static final Set<String> blockedUrls = new HashSet<>();
    private static final Set<String> slowUrls = new HashSet<>();

    private int round;
    private int index = -1;
    private final ArrayList<UrlEntry> urls;
    private final int size;
    private final int maxRounds;

    public UrlRotator(@NonNull List<String> urls) {
        if (urls.isEmpty()) {
            throw new IllegalArgumentException("urls can't be empty");
        }

        size = urls.size();
        this.urls = new ArrayList<>(size);

        // Unmarked urls come first, then slow ones, blocked ones last.
        ArrayList<UrlEntry> slowUrlList = null;
        ArrayList<UrlEntry> blockedUrlList = null;
        for (String url : urls) {
            UrlEntry urlEntry = new UrlEntry(url);
            if (blockedUrls.contains(url)) {
                if (blockedUrlList == null) blockedUrlList = new ArrayList<>();
                blockedUrlList.add(urlEntry);
                continue;
            }

            if (slowUrls.contains(url)) {
                if (slowUrlList == null) slowUrlList = new ArrayList<>();
                slowUrlList.add(urlEntry);
                continue;
            }

            this.urls.add(urlEntry);
        }

        if (slowUrlList != null) this.urls.addAll(slowUrlList);
        if (blockedUrlList != null) this.urls.addAll(blockedUrlList);

        // A positive configured value wins; otherwise two or more urls get one round and a single
        // url gets two.
        Integer maxRounds = UrlConfig.maxRounds;
        this.maxRounds = maxRounds != null && maxRounds > 0
                ? maxRounds : size >= 2 ? 1 : 2;
    }

    /**
     * This constructor skips the blocked and slow sets and UrlConfig, so its url is given exactly
     * once.
     */
    public UrlRotator(@NonNull String url) {
        this.urls = new ArrayList<>(1);
        this.urls.add(new UrlEntry(url));
        this.size = 1;
        this.maxRounds = 1;
    }

    public static Set getBlockedUrls() {
        return blockedUrls;
    }

    public static Set getSlowUrls() {
        return slowUrls;
    }

    public boolean hasNext() {
        return round < maxRounds;
    }

    public UrlEntry next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        // On the last url the position resets and a new round begins.
        int nextIndex = index + 1;
        // Testing size - 1 returns the last url in the same call that starts the next round: with
        // size 3, calls return urls 0, 1, 2, and round becomes 1 on the third.
        if (nextIndex >= size - 1) {
            index = -1;
            round++;
        } else {
            index = nextIndex;
        }

        UrlEntry entry = urls.get(nextIndex);
        // Index is -1 after a reset, so the last url of round 0 with size 3 gets 1*3 - 1 = 2,
        // keeping numbers consecutive.
        entry.index = round * size + index;
        return entry;
    }

    public class UrlEntry {
        public final String url;
        public int index;

        public UrlEntry(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return url;
        }

        public void markBlocked() {
            getBlockedUrls().add(url);
        }

        public void markSlow() {
            getSlowUrls().add(url);
        }
    }
}
