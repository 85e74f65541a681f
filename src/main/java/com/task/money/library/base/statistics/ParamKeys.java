/*
 * Holds the names of report parameters. reservedKeys lists every known key. commonKeys, built only
 * in debug builds, holds 28 of those keys and leaves out the action, search, item, share, card,
 * tag, message and count keys. VERSION_CODE_KEY's value "verc" appears in both lists.
 */
package com.task.money.library.base.statistics;

import java.util.HashSet;
import java.util.Set;

import com.task.money.library.base.AppGlobals;

public class ParamKeys {
    public static final String VERSION_CODE_KEY = "verc";
    public static final String[] reservedKeys = new String[]{"uid", "did", "sid", "ver", "verc", "cha", "sub", "cou", "reg", "lan", "slan", "pf", "os", "net", "brd", "mod", "isp", "sty", "ctag", "logtime", "action", "action_type", "ser_word", "ser_type", "ser_from", "ser_id", "ser_pos", "item_id", "item_name", "item_type", "item_status", "item_src", "item_fmt", "share_name", "share_type", "top_tab", "bot_tab", "referer", "card_id", "card_idx", "card_tag", "vid_time", "play_time", "on_time", "atag", "pic_num", "video_num", "save_num", "unsave_num", "total_num", "wait_time", "reason", "tag_id", "tag_name", "message_id", "gaid", "utdid", "aid", "abslot", "ext0", "lng", "lat", "ste", "city"};
    /**
     * Null in non-debug builds, because the static block assigns it only when AppGlobals.isDebug()
     * is true, so readers must check for null.
     */
    public static Set<String> commonKeys;

    static {
        // isDebug is read once, when the class is first loaded; a later change has no effect on
        // whether the set exists.
        if (AppGlobals.isDebug()) {
            commonKeys = new HashSet<>();
            commonKeys.add("uid");
            commonKeys.add("did");
            commonKeys.add("sid");
            commonKeys.add("ver");
            commonKeys.add("verc");
            commonKeys.add("cha");
            commonKeys.add("sub");
            commonKeys.add("cou");
            commonKeys.add("reg");
            commonKeys.add("lan");
            commonKeys.add("slan");
            commonKeys.add("pf");
            commonKeys.add("os");
            commonKeys.add("net");
            commonKeys.add("brd");
            commonKeys.add("mod");
            commonKeys.add("isp");
            commonKeys.add("sty");
            commonKeys.add("ctag");
            commonKeys.add("logtime");
            commonKeys.add("gaid");
            commonKeys.add("utdid");
            commonKeys.add("aid");
            commonKeys.add("abslot");
            commonKeys.add("lng");
            commonKeys.add("lat");
            commonKeys.add("ste");
            commonKeys.add("city");
        }
    }
}
