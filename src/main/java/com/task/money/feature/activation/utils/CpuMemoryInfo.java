package com.task.money.feature.activation.utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * CPU and memory facts read from /proc and /sys; a value that can't be read is 0 or "".
 */
public final class CpuMemoryInfo {

    private CpuMemoryInfo() {
    }

    /**
     * Highest frequency of cpu0 in kHz.
     */
    public static long readMaxCpuFreq() {
        String value = readFirstLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The CPU name from /proc/cpuinfo ("Hardware", else "model name", else "Processor").
     */
    public static String readCpuInfoField() {
        String hardware = "";
        String modelName = "";
        String processor = "";
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                if ("Hardware".equals(key)) {
                    hardware = value;
                } else if ("model name".equals(key) && modelName.isEmpty()) {
                    modelName = value;
                } else if ("Processor".equals(key)) {
                    processor = value;
                }
            }
        } catch (IOException e) {
            return "";
        }
        return !hardware.isEmpty() ? hardware : !modelName.isEmpty() ? modelName : processor;
    }

    /**
     * MemTotal of /proc/meminfo in MB.
     */
    public static String getTotalMemoryMb() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    return String.valueOf(Long.parseLong(line.replaceAll("\\D+", "")) / 1024);
                }
            }
        } catch (IOException | NumberFormatException e) {
            return "";
        }
        return "";
    }

    private static String readFirstLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            return reader.readLine();
        } catch (IOException e) {
            return null;
        }
    }
}
