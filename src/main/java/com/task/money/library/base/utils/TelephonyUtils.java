/*
 * Reads country and operator details from the TelephonyManager obtained through
 * getTelephonyManager. Each operator getter taking a Context delegates to a helper that returns
 * null for a null manager and logs any exception from the telephony call, returning null then.
 * getCountryCode instead falls back from the SIM to the network to the default locale and returns
 * an empty string when all of them fail.
 */
package com.task.money.library.base.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class TelephonyUtils {

  /** 获取用户所在国家代码（by sim card, or from android system language),优先获取sim卡国家代码 */
  public static String getCountryCode(Context context) {
    // An exception, such as from a null TelephonyManager, is logged and gives an empty string. SIM
    // and network ISO codes come back as the platform reports them, usually lowercase, while the
    // locale country is usually uppercase, so the case can differ by source.
    try {
      TelephonyManager mTelephonyManager = getTelephonyManager(context);
      // 1.Is SimCardIso available?
      String countryCode = mTelephonyManager.getSimCountryIso();
      if (!TextUtils.isEmpty(countryCode)) {
        return countryCode;
      }
      // 2.Is the networkIso available?
      countryCode = mTelephonyManager.getNetworkCountryIso();
      if (!TextUtils.isEmpty(countryCode)) {
        return countryCode;
      }
      // 3.is user language available?
      countryCode = Locale.getDefault().getCountry();
      if (!TextUtils.isEmpty(countryCode)) {
        return countryCode;
      }
      // emm那就只能返回空了
      return "";
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * Ignores its argument and always returns null.
   */
  public static String getNullValue(Context context) {
    return null;
  }

  /** 返回当前sim卡的运营商标识(46000\46001\46002\46003), 国际运营商代码(MNC)，一般用于获取网络运营商的信息 */
  public static String getNetworkOperator(Context context) {
    return getNetworkOperatorCode(getTelephonyManager(context));
  }

  /**
   * Takes a manager directly; a null manager or a failing call gives null.
   */
  public static String getNetworkOperatorCode(TelephonyManager mtm) {
    if (mtm == null) {
      return null;
    }

    String netOperator = null;
    try {
      netOperator = mtm.getNetworkOperator();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return netOperator;
  }

  /** 返回当前sim卡的运营商（中国移动）名字，一般用于获取网络运营商的信息 */
  public static String getNetworkOperatorName(Context context) {
    return getNetworkOperatorNameFrom(getTelephonyManager(context));
  }

  private static String getNetworkOperatorNameFrom(TelephonyManager mtm) {
    if (mtm == null) {
      return null;
    }

    String netOpName = null;
    try {
      netOpName = mtm.getNetworkOperatorName();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return netOpName;
  }

  /** 返回当前sim卡的标识（与网络运营商一致, 46000\46001\46002\46003）,一般用于获取用户的sim卡运营商信息 */
  public static String getSimOperator(Context context) {
    return getSimOperatorCode(getTelephonyManager(context));
  }

  /**
   * Reads the operator code of the SIM, whereas getNetworkOperatorCode reads that of the
   * registered network; both give null on error.
   */
  public static String getSimOperatorCode(TelephonyManager mtm) {
    if (mtm == null) {
      return null;
    }

    String netSimIso = null;
    try {
      netSimIso = mtm.getSimOperator();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return netSimIso;
  }

  /** 返回当前sim卡的运营商名字 */
  public static String getSimOperatorName(Context context) {

    return getSimOperatorNameFrom(getTelephonyManager(context));
  }

  private static String getSimOperatorNameFrom(TelephonyManager mtm) {
    if (mtm == null) {
      return null;
    }

    String netSimOpName = null;
    try {
      netSimOpName = mtm.getSimOperatorName();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return netSimOpName;
  }

  /**
   * Returns null if the service lookup throws, for example with a null context; the helpers above
   * check for that null.
   */
  public static TelephonyManager getTelephonyManager(Context context) {
    try {
      return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Any call state other than idle, ringing included, counts as in a call; errors give false.
   */
  public static boolean isPhoneInCall(Context context) {
    try {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      return tm.getCallState() != TelephonyManager.CALL_STATE_IDLE;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }
}
