/*
 * Builds once, at class load, the language-code list for the flavor from AdUnitConfig.getFlavor
 * and returns that same list from getLanguages.
 */
package com.task.money.constants;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class LanguageList {
    @NotNull
    public static final LanguageList INSTANCE = new LanguageList();
    @NotNull
    private static final List<String> languages;

    private LanguageList() {
    }

    @NotNull
    public final List<String> getLanguages() {
        return languages;
    }

    static {
        List<String> list;
        // Supported languages depend on the build flavor
        switch (AdUnitConfig.getFlavor().ordinal()) {
            // Cases follow Flavor's declaration order: 0 ONION, 1 COCO, 2 CHERRY, 3 BERRY, 4
            // CHALO, so reordering Flavor changes which list each gets; with getFlavor returning
            // CHALO, case 4 gives en and hi.
            case 0:
                list = CollectionsKt.listOf("en", "in", "hi", "vi", "ms", "th", "tl");
                break;
            case 1:
                list = CollectionsKt.listOf("en", "in");
                break;
            case 2:
                list = CollectionsKt.listOf("en", "hi");
                break;
            case 3:
                list = CollectionsKt.listOf("en", "in", "hi");
                break;
            case 4:
                list = CollectionsKt.listOf("en", "hi");
                break;
            // Unreachable with five constants; fires only if Flavor gains a constant not listed
            // here.
            default:
                throw new NoWhenBranchMatchedException();
        }

        languages = list;
    }
}
