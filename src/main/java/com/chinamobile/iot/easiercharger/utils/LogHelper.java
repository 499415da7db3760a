/*
 * Sends app log messages to a log4j logger that writes to a size-limited file on external storage.
 * Each message is prefixed with the calling method, file and line. The static block configures
 * log4j before fetching the logger, so every public method logs through the configured file
 * output. Compile-time flags gate each level, and v and d both log at log4j's debug level.
 */
package com.chinamobile.iot.easiercharger.utils;

import android.os.Environment;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.File;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public final class LogHelper{
    private final static String TAG = "EasierCharger";
    private final static boolean DEBUG = true;
    /**
     * Every flag derives from DEBUG: with DEBUG true all levels are on, and setting it false turns
     * all of them off.
     */
    private final static boolean ENABLE_LOG = DEBUG & true;
    private final static boolean VERBOSE = ENABLE_LOG & DEBUG;
    private final static boolean INFO = ENABLE_LOG & true;
    private final static boolean WARNING = ENABLE_LOG & true;
    private final static boolean ERROR = ENABLE_LOG & true;

    private static final Logger mLogger;

    static {
        // Configuration runs before getLogger so that the logger picks up the file setup; the
        // empty prefix gives a file named log.txt.
        init("");
        mLogger = Logger.getLogger(TAG);
    }

    private static void init(String logFileNamePrefix) {
        final LogConfigurator logConfigurator = new LogConfigurator();
        // The path becomes the external storage root, then EasierCharger/logs/, then the prefix
        // plus log.txt; a null prefix is treated like an empty one.
        logConfigurator.setFileName(
                Environment.getExternalStorageDirectory() // ExternalFilePath
                + File.separator + TAG                    // Directory
                + File.separator + "logs"
                + File.separator + (logFileNamePrefix == null ? "" : logFileNamePrefix)
                + "log.txt"                               // FileName
        );

        logConfigurator.setRootLevel(Level.ALL);
        // The root accepts every level, while loggers under org.apache emit only errors.
        logConfigurator.setLevel("org.apache", Level.ERROR);
        logConfigurator.setFilePattern("%d %-5p [%c{2}]-[%L] %m%n");
        // 1024 * 1024 * 5 = 5,242,880 bytes as the maximum file size.
        logConfigurator.setMaxFileSize(1024 * 1024 * 5);
        logConfigurator.setImmediateFlush(true);
        logConfigurator.configure();
    }

    private static String getMethodInfo() {
        String ret = "";
        // Any failure, such as a stack shorter than three frames, leaves the prefix empty so the
        // message is still logged.
        try {
            // Index 2 is the caller of the public log method; depends on call depth
            final StackTraceElement ste = new Throwable().getStackTrace()[2];
            ret = ste.getMethodName() + "(" + ste.getFileName() + ":" + ste.getLineNumber() + ")  ";
        } catch (Exception e) {
        }
        return ret;
    }

    public static void i(String msg) {
        if (INFO && msg != null) {
            String msgInfo = getMethodInfo() + msg;
            mLogger.info(msgInfo);
        }
    }

    public static void d(String msg) {
        if (DEBUG && msg != null) {
            String msgInfo = getMethodInfo() + msg;
            mLogger.debug(msgInfo);
        }
    }

    public static void v(String msg) {
        if (VERBOSE && msg != null) {
            String msgInfo = getMethodInfo() + msg;
            mLogger.debug(msgInfo);
        }
    }

    public static void w(String msg) {
        if (WARNING && msg != null) {
            String msgInfo = getMethodInfo() + msg;
            mLogger.warn(msgInfo);
        }
    }

    public static void e(String msg) {
        if (ERROR && msg != null) {
            String msgInfo = getMethodInfo() + msg;
            mLogger.error(msgInfo);
        }
    }
}
