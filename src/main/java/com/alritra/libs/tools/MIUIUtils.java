package com.alritra.libs.tools;

import java.lang.reflect.Method;

public final class MIUIUtils {

    /**
     * Returns true only when the system property ro.miui.ui.version.name is set; a failed lookup
     * returns false.
     */
    public static boolean isMIUI() {
        try {
            final Class<?> properties = Class.forName("android.os.SystemProperties");
            final Method get = properties.getMethod("get", String.class);
            final String version = (String) get.invoke(null, "ro.miui.ui.version.name");
            return version != null && version.length() > 0;
        } catch (final Exception e) {
            return false;
        }
    }
}
