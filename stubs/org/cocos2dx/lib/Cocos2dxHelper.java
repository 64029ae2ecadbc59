// Stand-in for cocos2d-x's Cocos2dxHelper: the engine's key-value store (UserDefault), kept in
// the SharedPreferences file "Cocos2dxPrefsFile" as the engine keeps it.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class Cocos2dxHelper {
    private static final String PREFS_NAME = "Cocos2dxPrefsFile";
    private static Activity sActivity;

    /**
     * Only stores the activity, unlike cocos2d-x, whose init also sets up engine services.
     */
    public static void init(Activity activity) {
        sActivity = activity;
    }

    public static boolean getBoolForKey(String key, boolean defaultValue) {
        SharedPreferences settings = sActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(key, defaultValue);
    }
}
