package com.brirorel.sdk.code;

import java.io.File;

/**
 * Where the SDK keeps files: under files/brirorel, each URL or name under the MD5 of it, so a
 * downloaded asset or page is found again by the URL it came from.
 */
public class FileUtil {

    public static File getRoot() {
        File root = new File(AppContextHolder.Singleton.getContext().getFilesDir(), "brirorel");
        root.mkdirs();
        return root;
    }

    public static File getFile(String name) {
        return new File(getRoot(), FileHashUtil.md5(name == null ? "" : name));
    }

    /**
     * The copy of a page URL kept on disk (it exists only when the page was downloaded).
     */
    public static File getCachedFile(String url) {
        return getFile(url);
    }
}
