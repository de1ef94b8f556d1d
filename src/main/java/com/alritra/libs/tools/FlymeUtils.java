/*
 * Reports true when Build exposes a public hasSmartBar method, found by reflection, and false when
 * the lookup throws.
 */
package com.alritra.libs.tools;

import android.os.Build;

import java.lang.reflect.Method;

public final class FlymeUtils {
    
    public static boolean isFlyme() {
        try {
            final Method method = Build.class.getMethod("hasSmartBar");
            return method != null;
        } catch (final Exception e) {
            return false;
        }
    }
}
