/*
 * Finds a device MAC address by trying up to three sources in turn: the network interface list,
 * the WifiManager connection info and the interface's address file under /sys/class/net.
 * getMacAddress picks the order by API level, skips a source whose result is empty or equals the
 * default "02:00:00:00:00:00", and lowercases what it returns. The interface name for both the
 * interface list and the file comes from the wifi.interface system property, read through
 * reflection with wlan0 as the default. readFileToString and readReaderToString back the eth0
 * fallback in getMacFromSystemFile.
 */
package com.task.money.library.base.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.task.money.library.base.log.Logger;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class MacAddressUtils {
  /**
   * Returns the default only when every source fails. The last source, the system file, is
   * accepted whenever it is non-empty, even if it equals the default. A SocketException from the
   * interface scan is logged and treated as empty.
   */
  public static String getMacAddress(Context context) {
    String address = "02:00:00:00:00:00";
    // On API 23 and above the interface list is tried before WifiManager; below it the order is
    // reversed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      String wifiAddress = "";
      try {
        wifiAddress = MacAddressUtils.getMacFromNetworkInterface();
      } catch (SocketException e) {
        e.printStackTrace();
      }
      if (!TextUtils.isEmpty(wifiAddress) && !address.equals(wifiAddress)) {
        address = wifiAddress;
        Logger.logInfo("MAC FROM Java, address: " + address);
      } else {
        wifiAddress = MacAddressUtils.getWifiMacAddress(context);
        if (!TextUtils.isEmpty(wifiAddress) && !address.equals(wifiAddress)) {
          address = wifiAddress;
          Logger.logInfo("MAC FROM Api, address: " + address);
        } else {
          wifiAddress = MacAddressUtils.getMacFromSystemFile();
          if (!TextUtils.isEmpty(wifiAddress)) {
            address = wifiAddress;
            Logger.logInfo("MAC FROM system file, address: " + address);
          }
        }
      }
    } else {
      String wifiAddress = MacAddressUtils.getWifiMacAddress(context);
      if (!TextUtils.isEmpty(wifiAddress) && !address.equals(wifiAddress)) {
        address = wifiAddress;
        Logger.logInfo("MAC FROM Api, address: " + address);
      } else {
        try {
          wifiAddress = MacAddressUtils.getMacFromNetworkInterface();
        } catch (SocketException e) {
          e.printStackTrace();
        }
        if (!TextUtils.isEmpty(wifiAddress) && !address.equals(wifiAddress)) {
          address = wifiAddress;
          Logger.logInfo("MAC FROM Java, address: " + address);
        } else {
          wifiAddress = MacAddressUtils.getMacFromSystemFile();
          if (!TextUtils.isEmpty(wifiAddress)) {
            address = wifiAddress;
            Logger.logInfo("MAC FROM system file, address: " + address);
          }
        }
      }
    }
    // The interface list and the eth0 file give uppercase hex such as "AB:CD:...", so lowercasing
    // makes results from every source compare alike.
    return address.toLowerCase();
  }

  /**
   * Any failure, including a null WifiManager or null connection info, is caught and yields null,
   * which getMacAddress treats as empty.
   */
  public static String getWifiMacAddress(Context context) {
    try {
      WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
      WifiInfo info = wifi.getConnectionInfo();
      return info.getMacAddress();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static String getMacFromSystemFile() {
    String getAddr = "";
    Process p = null;
    try {
      // Runs cat in a child process; a non-null process is destroyed in finally whether or not
      // reading succeeded.
      p = Runtime.getRuntime().exec("cat /sys/class/net/" + getSystemProperty("wifi.interface", "wlan0") + "/address ");
      InputStreamReader ir = new InputStreamReader(p.getInputStream());
      LineNumberReader input = new LineNumberReader(ir);
      String str = "";
      // Keeps only the first line of output, trimmed; empty output leaves getAddr empty.
      for (; str != null; ) {
        str = input.readLine();
        if (str != null) {
          getAddr = str.trim();
          break;
        }
      }
      input.close();
    } catch (Exception ex) {
      ex.printStackTrace();
      getAddr = "";
    } finally {
      if (p != null) {
        p.destroy();
      }
    }
    // When the wifi interface gave nothing, reads eth0's address file and keeps its first 17
    // characters, the length of six colon-separated hex pairs. A shorter file or a read error is
    // logged and the empty string is returned.
    if (getAddr == null || "".equals(getAddr)) {
      try {
        return readFileToString("/sys/class/net/eth0/address")
            .toUpperCase()
            .substring(0, 17);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return getAddr;
  }

  /**
   * Returns the MAC address of the Wi-Fi interface.
   *
   * @return mac address or null if the interface is not found
   */
  public static String getMacFromNetworkInterface() throws SocketException {
    // If several interfaces carry the wifi name, the last match wins; null is returned when none
    // match or none has a hardware address.
    String addressStr = null;
    for (Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
        nis.hasMoreElements(); ) {
      NetworkInterface ni = nis.nextElement();
      byte[] macBytes = ni.getHardwareAddress();
      if (ni.getName().equals(getSystemProperty("wifi.interface", "wlan0"))
          && macBytes != null
          && macBytes.length != 0) {
        StringBuilder res1 = new StringBuilder();
        for (byte b : macBytes) {
          // %02X writes each byte as two uppercase hex digits plus a colon; the trailing colon is
          // then removed, so six bytes give 17 characters.
          res1.append(String.format("%02X:", b));
        }
        if (res1.length() > 0) {
          res1.deleteCharAt(res1.length() - 1);
        }
        addressStr = res1.toString();
      }
    }
    return addressStr;
  }

  /**
   * 获取系统属性
   *
   * @param key property key
   * @param defValue default value
   * @return the value of property
   */
  private static String getSystemProperty(String key, String defValue) {
    // Returning from finally means defValue comes back whenever the reflective lookup fails, and
    // any exception in the try is swallowed.
    String value = defValue;
    try {
      Class<?> c = Class.forName("android.os.SystemProperties");
      Method get = c.getMethod("get", String.class, String.class);
      value = (String) (get.invoke(c, key, defValue));
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      return value;
    }
  }

  /**
   * The reader is closed only when reading succeeds; an exception propagates to the caller.
   */
  public static String readFileToString(String filename) throws Exception {
    final FileReader fr = new FileReader(filename);
    final String r = readReaderToString(fr);
    fr.close();
    return r;
  }

  public static String readReaderToString(final Reader aReader) throws Exception {
    final StringBuilder r = new StringBuilder();
    final char[] buffer = new char[4096];
    // read returns -1 at end of stream, which ends the loop; a return of 0 appends nothing and
    // reads again.
    int charsread = aReader.read(buffer);
    while (charsread >= 0) {
      r.append(buffer, 0, charsread);
      charsread = aReader.read(buffer);
    }
    return r.toString();
  }
}
