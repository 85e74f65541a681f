/*
 * Holds version limits read from JSON and decides whether a version code falls inside them, using
 * either an explicit list or a min and max bound.
 */
package com.task.money.update;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class VersionRange {
    /**
     * A bound of 0 leaves that side open.
     */
    @SerializedName("min_verc")
    private long minVersion;

    @SerializedName("max_verc")
    private long maxVersion;

    /**
     * The list starts empty, so the bounds decide until a list is set.
     */
    @NotNull
    @SerializedName("vercs")
    private ArrayList<Long> versions = new ArrayList<>();

    public final long getMinVersion() {
        return minVersion;
    }

    public final void setMinVersion(long minVersion) {
        this.minVersion = minVersion;
    }

    public final long getMaxVersion() {
        return maxVersion;
    }

    public final void setMaxVersion(long maxVersion) {
        this.maxVersion = maxVersion;
    }

    @NotNull
    public final ArrayList<Long> getVersions() {
        return versions;
    }

    public final void setVersions(@NotNull ArrayList<Long> arrayList) {
        this.versions = arrayList;
    }

    /**
     * A non-empty list wins over the bounds. With max 0 and min 100, version 150 is allowed. With
     * both at 0, every version passes.
     */
    public final boolean isVersionAllowed(long version) {
        // With both bounds set, say min 100 and max 200, versions 100 and 200 pass while 99 and
        // 201 fail. With a list of 3 and 5, only those two pass, whatever the bounds are.
        return !this.versions.isEmpty() ? this.versions.contains(Long.valueOf(version)) : this.maxVersion == 0 && this.minVersion == 0 ? true : this.maxVersion == 0 && this.minVersion > 0 ? version >= this.minVersion : this.maxVersion > 0 && this.minVersion == 0 ? version <= this.maxVersion : version <= this.maxVersion && this.minVersion <= version;
    }
}
