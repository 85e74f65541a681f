package com.task.money.data.bean;

import org.jetbrains.annotations.NotNull;

/**
 * getItemType is the only member implementors must provide. Companion is an empty singleton.
 */
public interface IBannerData {
    // qualified access: the simple name would resolve to this field itself
    @NotNull
    public static final Companion Companion = IBannerData.Companion.$$INSTANCE;

    int getItemType();

    public static final class Companion {
        public static final Companion $$INSTANCE = new Companion();


        private Companion() {
        }
    }
}
