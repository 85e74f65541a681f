package com.google.android.gms.common.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A class for unescaping strings that may contain Unicode escape sequences.
 */
@PublicApi
public final class UnicodeUnescaper {

  /**
   * The regular expression for Unicode escapes.
   */
  private static final Pattern UNICODE_ESCAPE = Pattern.compile("\\\\u[0-9a-fA-F]{4}");

  /**
   * Unescapes any Unicode escape sequences in {@code value}.
   *
   * @param value The escaped string.
   * @return The unescaped string.
   */
  public static String unescape(String value) {
    if (!TextUtils.isEmpty(value)) {
      Matcher matcher = UNICODE_ESCAPE.matcher(value);
      // Created only on the first match, so input without escapes is returned as the same
      // instance, uncopied.
      StringBuffer sb = null;
      while (matcher.find()) {
        if (sb == null) {
          sb = new StringBuffer();
        }
        String escapeSequence = matcher.group();
        // Skips the backslash and 'u'; the pattern allows exactly four hex digits, so parsing
        // cannot fail, e.g. digits 0041 give 65, 'A'.
        int codePoint = Integer.parseInt(escapeSequence.substring(2), 16);
        // Quoting keeps a '$' or backslash produced by an escape from being read as a group
        // reference.
        matcher.appendReplacement(sb, Matcher.quoteReplacement(new String(Character.toChars(codePoint))));
      }
      if (sb == null) {
        // No escape sequences were found.
        return value;
      }
      matcher.appendTail(sb);
      value = sb.toString();
    }
    return value;
  }
}
