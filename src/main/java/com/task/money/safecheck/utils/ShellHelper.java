/*
 * Runs shell commands and reads Android system properties, behind a single lazily created
 * instance. runCommand starts a sh process and writes one command line to it. It drains stderr on
 * a side thread and returns whatever the shell printed to stdout, using readStream to collect the
 * bytes of each stream. getSystemProperty looks a property up through reflection. Both public
 * methods catch their failures and return null instead of throwing.
 */
package com.task.money.safecheck.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class ShellHelper {
    /**
     * Holder's class is initialized, and INSTANCE built, only on first use of Holder, so the one
     * ShellHelper is created lazily under the JVM's class-initialization locking.
     */
    public static class Holder {
        public static ShellHelper getInstance() {
            return INSTANCE;
        }

        private Holder() {
        }

        private static final ShellHelper INSTANCE = new ShellHelper();
    }

    private ShellHelper() {
    }

    public static final ShellHelper getInstance() {
        return Holder.getInstance();
    }

    /**
     * Reads to end of stream in 512-byte chunks and decodes the bytes with the platform default
     * charset. A null stream yields an empty string, and a read error ends the loop with whatever
     * was collected so far.
     */
    private static String readStream(BufferedInputStream inputStream) {
        if (inputStream == null) {
            return "";
        }

        byte[] buffer = new byte[512];
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        try {
            int len;
            do {
                len = inputStream.read(buffer);
                if (len > 0) {
                    byteStream.write(buffer, 0, len);
                }
            } while (len != -1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return byteStream.toString();
    }

    public String runCommand(String cmd) {

        Process localProcess = null;
        BufferedOutputStream localBufferedOutputStream = null;
        BufferedInputStream localBufferedInputStream1 = null;

        try {
            // The command is written into an interactive sh rather than passed to exec, so shell
            // syntax such as pipes and redirects in cmd is interpreted by the shell.
            localProcess = Runtime.getRuntime().exec("sh");
            localBufferedOutputStream = new BufferedOutputStream(localProcess.getOutputStream());
            localBufferedInputStream1 = new BufferedInputStream(localProcess.getInputStream());
            final BufferedInputStream errorStream = new BufferedInputStream(localProcess.getErrorStream());
            // stderr is drained on its own thread so a shell that writes a lot to stderr cannot
            // stall while this thread waits on stdout; what it reads is discarded.
            new Thread() {
                @Override
                public void run() {
                    readStream(errorStream);
                }
            }.start();

            localBufferedOutputStream.write(cmd.getBytes());
            localBufferedOutputStream.write('\n');
            localBufferedOutputStream.flush();
            // Closing stdin gives sh end-of-file, so it exits after this one command; without
            // that, stdout would never end and readStream would wait indefinitely.
            localBufferedOutputStream.close();
            String result = readStream(localBufferedInputStream1);
            // The exit status is not checked, so a command that fails still returns whatever it
            // wrote to stdout, possibly an empty string.
            localProcess.waitFor();

            return result;

        } catch (Exception localException) {
            // failures fall through and yield null
        } finally {
            if (localBufferedOutputStream != null) {
                try {
                    localBufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (localBufferedInputStream1 != null) {
                try {
                    localBufferedInputStream1.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // destroy() runs on every path, including after an exception, so the shell process
            // does not outlive the call.
            if (localProcess != null) {
                localProcess.destroy();
            }
        }
        return null;
    }

    /**
     * Returns null when the class or method cannot be reached, when the call throws, or when it
     * returns null; otherwise returns the value given by SystemProperties.get.
     */
    public String getSystemProperty(String propName) {
        String line = null;
        try {
            // SystemProperties is hidden API, so it is reached via reflection
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("get", new Class[]{String.class});
            Object obj = method.invoke(null, new Object[]{propName});
            if (obj != null) {
                line = (String) obj;
            }
        } catch (Throwable e) {
        }

        return line;
    }
}
