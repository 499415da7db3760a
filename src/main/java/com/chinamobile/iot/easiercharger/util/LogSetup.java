/*
 * Configures log4j once, when this class is first initialized, to write every level to a
 * size-capped file on external storage.
 */
package com.chinamobile.iot.easiercharger.util;

import android.os.Environment;

import java.io.File;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import de.mindpipe.android.logging.log4j.LogConfigurator;

final public class LogSetup {


    static {
        // An empty prefix gives EasierCharger/logs/log.txt under external storage.
        configureFileLogger("");
        Logger.getLogger("EasierCharger");
    }

    private static void configureFileLogger(String prefix) {
        LogConfigurator fileLog = new LogConfigurator();
        fileLog.setFileName(Environment.getExternalStorageDirectory() + File.separator + "EasierCharger"
                + File.separator + "logs" + File.separator + (prefix == null ? "" : prefix) + "log.txt");

        fileLog.setRootLevel(Level.ALL);
        // org.apache loggers are limited to errors, while all other loggers stay at ALL.
        fileLog.setLevel("org.apache", Level.ERROR);
        fileLog.setFilePattern("%d %-5p [%c{2}]-[%L] %m%n");
        // 1024 * 1024 * 5 = 5,242,880 bytes.
        fileLog.setMaxFileSize(1024 * 1024 * 5);
        fileLog.setImmediateFlush(true);
        fileLog.configure();
    }


    public static void log(String message) {

    }
}
