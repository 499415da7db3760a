/*
 * Remembers which act ids have had their dialog shown. It keeps them as decimal strings in a
 * static list, loaded once from a preference store under key "acts". Each new id is written back
 * to the store; clear empties both the list and the store.
 */
package com.chinamobile.iot.easiercharger.db;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class ActDialogShownHelper {

    private static final PreferenceStore configManager = new PreferenceStore(MyApp.getInstance(),
            "act_dialog_shown");
    /**
     * This can be null when nothing was stored, and every method treats null as an empty list.
     */
    private static List<String> actIds = configManager.getList("acts");

    public static void clear() {
        if (actIds != null) {
            actIds.clear();
        }
        configManager.clear();
    }

    public static boolean isActDialogShown(int actId){
        return actIds != null && actIds.contains(String.valueOf(actId));
    }

    public static void setActDialogShown(int actId) {
        if (actIds == null){
            actIds = new ArrayList<>();
        }
        // Duplicates are skipped, so the list stays unique and the store is rewritten only on a
        // change; after setActDialogShown(7), the list holds "7" and isActDialogShown(7) is true.
        if (!actIds.contains(String.valueOf(actId))){
            actIds.add(String.valueOf(actId));
            configManager.putList("acts", actIds);
        }
    }
}
