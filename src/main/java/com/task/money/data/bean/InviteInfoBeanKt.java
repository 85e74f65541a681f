/*
 * Returns the ShareInfo18 variant that matches the language key stored in AppPrefs, falling back
 * to the English variant.
 */
package com.task.money.data.bean;

import com.task.money.utils.AppPrefs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InviteInfoBeanKt {
    @Nullable
    public static final NewBean getData(@NotNull ShareInfo18 shareInfo18) {
        String languagesKey = AppPrefs.INSTANCE.getLanguagesKey();
        // The hash comparison narrows the candidates and equals confirms the match, because
        // different strings can share a hash; for example "hi" hashes to 104*31+105 = 3329 and
        // "vi" to 3763.
        int hashCode = languagesKey.hashCode();
        // Keys and getters differ in name: tl returns getPh, vi getVn, ms getMy, in getIn and hi
        // getHindi.
        if (hashCode != 3329) {
            if (hashCode != 3365) {
                if (hashCode != 3494) {
                    if (hashCode != 3700) {
                        if (hashCode != 3704) {
                            if (hashCode == 3763 && languagesKey.equals("vi")) {
                                return shareInfo18.getVn();
                            }
                        } else if (languagesKey.equals("tl")) {
                            return shareInfo18.getPh();
                        }
                    } else if (languagesKey.equals("th")) {
                        return shareInfo18.getTh();
                    }
                } else if (languagesKey.equals("ms")) {
                    return shareInfo18.getMy();
                }
            } else if (languagesKey.equals("in")) {
                return shareInfo18.getIn();
            }
        } else if (languagesKey.equals("hi")) {
            return shareInfo18.getHindi();
        }
        // Any key other than hi, in, ms, th, tl or vi, including en or a string that only shares
        // one of their hashes, ends here.
        return shareInfo18.getEn();
    }
}
