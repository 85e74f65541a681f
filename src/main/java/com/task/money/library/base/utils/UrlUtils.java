/*
 * Offers small helpers for URL strings, host names and the device network. URL parsing goes
 * through java.net.URL and URI, host helpers work by counting and cutting at dots and colons, and
 * the network helpers query ConnectivityManager and NetworkInterface for the active connection,
 * its type and a local IP address. The methods hold no state; a few chain others, such as
 * getRootDomain feeding getHostFromUrl into stripToTopDomain and isSameDomain relying on countDots
 * through isTwoPartDomain.
 */
package com.task.money.library.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.URI;
import java.net.URL;
import java.util.Collections;

public class UrlUtils {

  /**
   * Resolves a fixed relative name against a fixed URL and logs the result; the relative name
   * replaces the last path segment and drops the query, giving the same host with path
   * /ds/cn/abce.htp.
   */
  public static void logTestUrl() {
    String url = "http://www.sina.com/ds/cn/kkp.php?abce";
    String abs = "abce.htp";
    url = resolveUrl(url, abs);
    android.util.Log.w("xxx", url);
  }

  /**
   * Takes everything after the first colon as the port, so input such as "host:8080" gives 8080
   * and input with no colon gives 80. Non-numeric text after the colon throws
   * NumberFormatException.
   */
  public static int parsePort(String url) {
    int i = url.indexOf(":");
    if (i >= 0) {
      String strPort = url.substring(i + 1);
      int port = Integer.parseInt(strPort);
      return port;
    }
    return 80;
  }

  /**
   * Drops leading labels until at most one dot remains, so "a.b.example.com" becomes
   * "example.com"; a host with zero or one dot is returned unchanged.
   */
  public static String stripToTopDomain(String host) {
    if (host == null) {
      return null;
    }
    int dots = countDots(host);
    while (dots > 1) {
      int i = host.indexOf(".");
      if (i >= 0) {
        host = host.substring(i + 1);
      }
      dots = countDots(host);
    }
    return host;
  }

  public static int countDots(String host) {
    int count = 0;
    for (int i = 0; i < host.length(); i++) {
      if (host.charAt(i) == '.') {
        count++;
      }
    }
    return count;
  }

  /**
   * Cuts at the first colon, so "host:8080" becomes "host".
   */
  public static String getHostWithoutPort(String host) {
    int i = host.indexOf(":");
    if (i >= 0) {
      host = host.substring(0, i);
    }
    return host;
  }

  /**
   * Returns null for null, empty, "about:blank" or any string that java.net.URL cannot parse.
   */
  public static String getHostFromUrl(String url) {
    if (url == null || url.equals("")) {
      return null;
    }
    if ("about:blank".equals(url)) {
      return null;
    }
    try {
      URL url1 = new URL(url);
      return url1.getHost();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Gives the path plus "?query" when a query exists, such as "/a/b?x=1"; any fragment is dropped.
   */
  public static String getPathWithQuery(String url) {
    if (url == null || url.equals("")) {
      return null;
    }
    if ("about:blank".equals(url)) {
      return null;
    }
    try {
      URL url1 = new URL(url);
      String query = url1.getQuery();
      String file;
      if (query == null) {
        file = url1.getPath();
      } else {
        file = url1.getPath() + "?" + query;
      }
      return file;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static String getRootDomain(String url) {
    return stripToTopDomain(getHostFromUrl(url));
  }

  public static boolean isSameDomain(String host1, String host2) {
    if (host1 == null || host2 == null) {
      return false;
    }
    if (isTwoPartDomain(host1)) {
      return host2.endsWith(host1);
    } else {
      return host1.equalsIgnoreCase(host2);
    }
  }

  public static boolean isTwoPartDomain(String domain) {
    if (domain == null) {
      return false;
    }
    return countDots(domain) == 1;
  }

  /**
   * Returns the text after the last slash of the URL path, which is empty for a path ending in a
   * slash or an empty path; defVal is used only when the URL cannot be parsed.
   */
  public static String getFileNameFromUrl(String url, String defVal) {
    String fileName;
    try {
      URL mUrl = new URL(url);
      String path = mUrl.getPath();
      int i = path.lastIndexOf("/");
      if (i >= 0) {
        path = path.substring(i + 1);
      }
      fileName = path;
    } catch (Exception e) {
      e.printStackTrace();
      fileName = defVal;
    }
    return fileName;
  }

  /** @return 转换后的路径 */
  public static String resolveUrl(String curDocUrl, String relativeUrl) {
    try {
      URL resolvedURL = new URL(new URL(curDocUrl), relativeUrl);
      return resolvedURL.toString();
    } catch (MalformedURLException e) {
    }
    return relativeUrl;
  }

  /**
   * Each field is read by index, so a key sent several times appears once per field in the result.
   */
  public static String getHeadersString(HttpURLConnection http) {
    String headers = "";
    int i = 0;
    while (true) {
      // Stops when no field remains; a field with a null key, such as the status line, is skipped.
      // The output looks like "Key:value;Key:value;".
      String key = http.getHeaderFieldKey(i);
      if (key == null) {
        if (http.getHeaderField(i) == null) {
          break;
        }
        i++;
        continue;
      }
      headers += key;
      headers += ":";
      headers += http.getHeaderField(i);
      headers += ";";
      i++;
    }
    return headers;
  }

  /** @return the active network type, -1 if it cannot be queried, -2 if there is no active network */
  public static int getActiveNetworkType(Context context) {
    if (context == null) {
      return -1;
    }
    ConnectivityManager connMgr =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connMgr == null) {
      return -1;
    }
    NetworkInfo info;
    try {
      info = connMgr.getActiveNetworkInfo();
    } catch (Exception e) {
      return -1;
    }
    if (info == null) {
      return -2;
    }
    // Otherwise the ConnectivityManager type constant of the active network, whether or not it is
    // connected.
    return info.getType();
  }

  /**
   * A present but unconnected network gives "no_net", while a null context, missing service or
   * failing lookup gives "unknown". Wi-Fi gives "wifi", mobile maps its subtype to "2G", "3G" or
   * "4G", and any other type, such as Ethernet, gives "unknown".
   */
  public static String getNetworkTypeName(Context context) {
    if (context == null) {
      return "unknown";
    }
    ConnectivityManager connMgr =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connMgr == null) {
      return "unknown";
    }
    NetworkInfo info;
    try {
      info = connMgr.getActiveNetworkInfo();
    } catch (Exception e) {
      return "unknown";
    }
    if (info == null || !info.isConnected()) {
      return "no_net";
    }
    int type = info.getType();
    if (type == ConnectivityManager.TYPE_WIFI) {
      return "wifi";
    } else if (type == ConnectivityManager.TYPE_MOBILE) {
      type = info.getSubtype();
      switch (type) {
        // An UNKNOWN subtype breaks out and yields "unknown", and any other unlisted subtype
        // yields "unknown" too.
        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
          break;
        case TelephonyManager.NETWORK_TYPE_1xRTT:
        case TelephonyManager.NETWORK_TYPE_CDMA:
        case TelephonyManager.NETWORK_TYPE_EDGE:
        case TelephonyManager.NETWORK_TYPE_GPRS:
        case TelephonyManager.NETWORK_TYPE_IDEN:
          return "2G";

        case TelephonyManager.NETWORK_TYPE_EVDO_0:
        case TelephonyManager.NETWORK_TYPE_EVDO_A:
        case TelephonyManager.NETWORK_TYPE_EVDO_B:
        case TelephonyManager.NETWORK_TYPE_HSDPA:
        case TelephonyManager.NETWORK_TYPE_HSPA:
        case TelephonyManager.NETWORK_TYPE_HSUPA:
        case TelephonyManager.NETWORK_TYPE_UMTS:
        case TelephonyManager.NETWORK_TYPE_EHRPD:
        case TelephonyManager.NETWORK_TYPE_HSPAP:
          return "3G";
        case TelephonyManager.NETWORK_TYPE_LTE:
          return "4G";
        default:
          return "unknown";
      }
    } else {
      return "unknown";
    }
    return "unknown";
  }

  public static boolean isMp4Url(String url) {
    if (url == null) {
      return false;
    }
    url = url.toLowerCase();
    if (!url.startsWith("http:") && !url.startsWith("https:")) {
      return false;
    }
    if (url.indexOf(".php?") > 0) {
      return false;
    }
    if (url.lastIndexOf(".mp4?") > 0) {
      return true;
    }

    int i = url.lastIndexOf(".");
    String suffix = url.substring(i + 1);
    return (suffix.compareToIgnoreCase("mp4") == 0)
        || (suffix.compareToIgnoreCase("3gp") == 0)
        || (suffix.compareToIgnoreCase("mp3") == 0);
  }

  // Networks
  /**
   * 检测网络是否连接.
   *
   * @param context 上下文
   * @return {@code true}表示网络已连接，{@code false}表示网络未连接
   */
  public static boolean isNetworkConnected(Context context) {
    if (context == null) {
      return false;
    }
    ConnectivityManager connMgr =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connMgr == null) {
      return false;
    }
    NetworkInfo info;
    try {
      info = connMgr.getActiveNetworkInfo();
      if (info == null) {
        return false;
      }
    } catch (Exception e) {
      return false;
    }
    // Compares the state with CONNECTED, so connecting or suspended networks give false.
    return info.getState() == NetworkInfo.State.CONNECTED;
  }

  /**
   * Looks up the network of the given type directly, whether or not it is the active one; unlike
   * isNetworkConnected, it does not catch exceptions from that lookup.
   */
  private static boolean isNetworkTypeConnected(Context context, int type) {
    if (context == null) {
      return false;
    }
    ConnectivityManager connMgr =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connMgr == null) {
      return false;
    }
    NetworkInfo info = connMgr.getNetworkInfo(type);
    if (info == null) {
      return false;
    }
    return info.getState() == NetworkInfo.State.CONNECTED;
  }

  /**
   * 检测mobile网络是否连接
   *
   * @param context 上下文
   * @return {@code true}表示mobile网络已连接，{@code false}表示mobile网络未连接
   */
  public static boolean isMobileConnected(Context context) {
    return isNetworkTypeConnected(context, ConnectivityManager.TYPE_MOBILE);
  }
  /**
   * 检测wifi状态
   *
   * @param context 上下文
   * @return {@code true}表示wifi网络已连接，{@code false}表示wifi网络未连接
   */
  public static boolean isWifiConnected(Context context) {
    return isNetworkTypeConnected(context, ConnectivityManager.TYPE_WIFI);
  }

  /**
   * Returns the first non-loopback address of the requested family in interface order, uppercased.
   * IPv6 is recognised by a colon and loses any zone suffix, so "FE80::1%WLAN0" becomes "FE80::1".
   * No match or an error gives an empty string.
   */
  public static String getLocalIpAddress(boolean isIpv4) {
    try {
      for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
          if (!addr.isLoopbackAddress()) {
            String sAddr = addr.getHostAddress().toUpperCase();
            boolean isIPv4 = sAddr.indexOf(':') < 0;
            if (isIpv4) {
              if (isIPv4) return sAddr;
            } else {
              if (!isIPv4) {
                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                return delim < 0 ? sAddr : sAddr.substring(0, delim);
              }
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }
  /**
   * 转码url，遇到空格编码为%20
   *
   * @param url 地址
   * @return 新urls
   */
  public static String encodeSpacesInUrl(String url) {
    String newUrl = null;
    try {
      if (url != null && (url.indexOf(" ") >= 0)) {
        URL oldurl = new URL(url);
        URI uri =
            new URI(
                oldurl.getProtocol(),
                oldurl.getUserInfo(),
                oldurl.getHost(),
                oldurl.getPort(),
                oldurl.getPath(),
                oldurl.getQuery(),
                oldurl.getRef());
        url = uri.toURL().toString();
      }
      newUrl = url;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return newUrl;
  }
}
