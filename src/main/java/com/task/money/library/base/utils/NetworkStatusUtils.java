/*
 * Reports connectivity state and classifies the current connection through ConnectivityManager and
 * TelephonyManager. getConnectedNetworkInfo finds a connected network, preferring the active one,
 * and getNetworkTypeFromInfo maps it to an integer code: -1 for none, 5 for Wi-Fi, 1 to 4 and 6
 * for mobile generations, or the raw subtype otherwise. getNetworkTypeCode, getNetworkTypeString
 * and the Wi-Fi and cellular checks build on that code, while getNetworkTypeNameSafe takes a
 * separate path that asks TelephonyManager directly and yields names such as "wifi", "2G" or
 * "unknown".
 */
package com.task.money.library.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

/** 检查网络工具 */
public class NetworkStatusUtils {


  /**
   * Returns the active network if it is connected, otherwise the first connected entry from
   * getAllNetworkInfo. Null comes back when nothing is connected or an exception occurs before a
   * match is found.
   */
  public static NetworkInfo getConnectedNetworkInfo(final Context context) {
    NetworkInfo info = null;
    try {
      ConnectivityManager connectivityManager =
          (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      if (connectivityManager == null) {
        Log.w("ConnectivityStatus", "isQuickNet,ConnectivityManager==null");
        return null;
      }
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      if (networkInfo != null) {
        try {
          if (networkInfo.isConnected()) {
            return networkInfo;
          }
        } catch (Exception e) {
          // the active network is still returned when its state cannot be read
          e.printStackTrace();
          return networkInfo;
        }
      }
      // Fallback scan for when the active network is missing or not connected; the first connected
      // entry in array order wins.
      NetworkInfo[] netWorkInfos = connectivityManager.getAllNetworkInfo();
      if (netWorkInfos != null) {
        for (int i = 0; i < netWorkInfos.length; i++) {
          if (netWorkInfos[i] != null && netWorkInfos[i].isConnected()) {
            info = netWorkInfos[i];
            break;
          }
        }
      }
      return info;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return info;
  }

  // -1: 无网络, 0: 未知网络, 1: 2G, 2: 2.5G, 3: 2.75G, 4: 3G, 5: WIFI, 6: 4G
  public static int getNetworkTypeCode(final Context context) {
    // Codes that getNetworkTypeFromInfo leaves unmapped come back as raw subtypes and are folded
    // to 0 here.
    final int type = getNetworkTypeFromInfo(context);

    switch (type) {
      case 5:
      case 1:
      case 2:
      case 3:
      case 4:
      case 6:
      case -1:
        return type;
      default:
        return 0;
    }
  }

  private static int getNetworkTypeFromInfo(Context context) {
    NetworkInfo networkInfo = getConnectedNetworkInfo(context);
    if (networkInfo == null) {
      return -1;
    }
    // check wifi
    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
      return 5;
    }
    // For a non-Wi-Fi network the subtype is mapped to a generation code; an unmatched subtype,
    // including one from a non-mobile network, is returned unchanged.
    int type = networkInfo.getSubtype();
    switch (type) {
      // 2G
      case TelephonyManager.NETWORK_TYPE_CDMA:
      case TelephonyManager.NETWORK_TYPE_IDEN:
      // Raw value 16 is grouped with the 2G constants; 17 and 18 below are likewise matched by
      // number.
      case 16:
        type = 1;
        break;
      // 2.5G
      case TelephonyManager.NETWORK_TYPE_GPRS:
        type = 2;
        break;
      // 2.75G
      case TelephonyManager.NETWORK_TYPE_EDGE:
      case TelephonyManager.NETWORK_TYPE_1xRTT:
        type = 3;
        break;
      // 3G
      case TelephonyManager.NETWORK_TYPE_UMTS:
      case TelephonyManager.NETWORK_TYPE_HSPA:
      case TelephonyManager.NETWORK_TYPE_HSUPA:
      case TelephonyManager.NETWORK_TYPE_HSDPA:
      case TelephonyManager.NETWORK_TYPE_EVDO_0:
      case TelephonyManager.NETWORK_TYPE_EVDO_A:
      case TelephonyManager.NETWORK_TYPE_EVDO_B:
      case TelephonyManager.NETWORK_TYPE_EHRPD:
      case TelephonyManager.NETWORK_TYPE_HSPAP:
      case 17:
        type = 4;
        break;
      // 4G
      case TelephonyManager.NETWORK_TYPE_LTE:
      case 18:
        type = 6;
        break;
      default:
        break;
    }
    return type;
  }

  /**
   * Unlike getNetworkTypeCode, unmapped codes are not folded: a code of 0 gives "0" and any other
   * unlisted value gives "UNKNOWN" followed by the number.
   */
  public static String getNetworkTypeString(Context context) {
    final int type = getNetworkTypeFromInfo(context);

    switch (type) {
      case -1:
        return "-1";
      case 0:
        return "0";
      case 1:
        return "2G";
      case 2:
        return "2.5G";
      case 3:
        return "2.75G";
      case 4:
        return "3G";
      case 6:
        return "4G";
      case 5:
        return "WIFI";
      default:
        return "UNKNOWN" + type;
    }
  }

  /**
   * Any exception from the lookup, such as a missing TelephonyManager, becomes "unknown".
   */
  public static String getNetworkTypeNameSafe(Context context) {
    try {
      return getNetworkTypeNameInternal(context);
    } catch (Exception e) {
      return "unknown";
    }
  }

  private static String getNetworkTypeNameInternal(Context context) {
    ConnectivityManager connect =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connect == null) {
      return "unknown";
    }

    NetworkInfo activeNetwork;
    try {
      activeNetwork = connect.getActiveNetworkInfo();
    } catch (Exception e) {
      return "unknown";
    }

    if (activeNetwork == null) {
      return "unknown";
    } else {
      // Ethernet is reported as "wifi" as well.
      if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
        return "wifi";
      } else if (activeNetwork.getType() == ConnectivityManager.TYPE_ETHERNET) {
        return "wifi";
      } else {
        TelephonyManager telephonyManager =
            (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Uses TelephonyManager's network type rather than the active network's subtype; unlisted
        // types, unknown ones included, are logged and reported as "3G".
        int networkType = telephonyManager.getNetworkType();

        switch (networkType) {
          case TelephonyManager.NETWORK_TYPE_1xRTT:
          case TelephonyManager.NETWORK_TYPE_CDMA:
          case TelephonyManager.NETWORK_TYPE_EDGE:
          case TelephonyManager.NETWORK_TYPE_GPRS:
          case TelephonyManager.NETWORK_TYPE_IDEN:
            return "2G";
          case TelephonyManager.NETWORK_TYPE_EHRPD:
          case TelephonyManager.NETWORK_TYPE_EVDO_0:
          case TelephonyManager.NETWORK_TYPE_EVDO_A:
          case TelephonyManager.NETWORK_TYPE_EVDO_B:
          case TelephonyManager.NETWORK_TYPE_HSDPA:
          case TelephonyManager.NETWORK_TYPE_HSPA:
          case TelephonyManager.NETWORK_TYPE_HSPAP:
          case TelephonyManager.NETWORK_TYPE_HSUPA:
          case TelephonyManager.NETWORK_TYPE_UMTS:
          case 17:
            return "3G";
          case TelephonyManager.NETWORK_TYPE_LTE:
            return "4G";
          default:
            Log.d(
                "NetworkUtil", "getNetworkType returns a unknown value:" + networkType);
            return "3G";
        }
      }
    }
  }

  public static String getNetworkTypeLabel(final Context context) {
    return getNetworkTypeString(context);
  }

  public static boolean isNetworkKnown(Context context) {
    try {
      // endsWith is called on the literal, so the result is false only when the name is a suffix
      // of "unknown"; among the names returned here that means exactly "unknown".
      return !"unknown".endsWith(NetworkStatusUtils.getNetworkTypeNameSafe(context));
    } catch (Exception e) {
      return false;
    }
  }


  public static boolean isCellularNetwork(final Context context) {
    final int networkType = getNetworkTypeCode(context);
    // Any code other than Wi-Fi (5) or none (-1) counts as cellular, including 0 for an unmapped
    // type.
    return (networkType != 5) && (networkType != -1);
  }

  /**
   * Looks only at the active network and tests isAvailable rather than isConnected; a null context
   * or any exception gives false.
   */
  public static boolean isNetworkAvailable(final Context context) {
    boolean networkAvailable = false;
    if (context != null) {
      try {
        ConnectivityManager connectivityManager =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
          networkAvailable = true;
        }
      } catch (Exception e) {
      }
    }
    return networkAvailable;
  }

  public static boolean hasActiveNetwork(final Context context) {
    // Also true when a non-active network is connected, because getConnectedNetworkInfo falls back
    // to scanning all networks.
    return getConnectedNetworkInfo(context) != null;
  }

  /**
   * Checks only the active network's type, not its connection state, whereas isWifiNetwork goes
   * through the connected-network lookup.
   */
  public static boolean isWifiConnected(final Context context) {
    try {
      ConnectivityManager connectivityManager =
          (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public static boolean isWifiNetwork(final Context context) {
    return getNetworkTypeCode(context) == 5;
  }

  /**
   * Empty non-static inner class, so an instance needs an enclosing NetworkStatusUtils instance.
   */
  public class Placeholder {}
}
