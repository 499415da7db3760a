package com.chinamobile.iot.easiercharger.util;

import android.os.Environment;

import java.io.File;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import e.a.a.a.a.b_2;

final public class LogSetup {


    static {
        // Runs once, when the class is first loaded, with an empty prefix, giving
        // EasierCharger/logs/log.txt under external storage.
        configureFileLogger("");
        Logger.getLogger("EasierCharger");
    }

    private static void configureFileLogger(String prefix) {
        b_2 fileLog = new b_2();
        fileLog.a(Environment.getExternalStorageDirectory() + File.separator + "EasierCharger"
                + File.separator + "logs" + File.separator + (prefix == null ? "" : prefix) + "log.txt");

        fileLog.a(Level.ALL);
        fileLog.a("org.apache", Level.ERROR);
        fileLog.b("%d %-5p [%c{2}]-[%L] %m%n");
        // 1024 * 1024 * 5 is 5,242,880.
        fileLog.a(1024 * 1024 * 5);
        fileLog.a(true);
        fileLog.a();
    }


    public static void log(String message) {

    }
}
