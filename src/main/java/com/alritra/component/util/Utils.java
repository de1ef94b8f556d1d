/*
 * Checks at runtime whether a permission is granted by calling ContextCompat.checkSelfPermission
 * through reflection. The androidx class is looked up by name, so it does not have to be linked at
 * compile time. Any case the check cannot settle is reported as granted.
 */
package com.alritra.component.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.lang.reflect.Method;

public class Utils {
    private static final String TAG = Utils.class.getSimpleName();

    public static boolean checkHasPermission(Context context, String permission) {
        Class clazz = null;

        try {
            clazz = Class.forName("androidx.core.content.ContextCompat");
        } catch (Exception e) {
            //ignore~~~
        }

        if (clazz == null) {
            try {
                clazz = Class.forName("androidx.core.content.ContextCompat");
            } catch (Exception e) {
                // ignore~~~
            }
        }

        // When the class cannot be loaded, the permission is treated as held.
        if (clazz == null) {
            return true;
        }

        try {
            Method checkSelfPermissionMethod = clazz.getMethod("checkSelfPermission", Context.class, String.class);

            // The receiver is null because checkSelfPermission is static; the boxed Integer result
            // is unboxed by the cast.
            int hasPermission = (int) checkSelfPermissionMethod.invoke(null, context, permission);

            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                // The log suggests the manifest entry but does not request the permission.
                Log.i(TAG, "You can fix this by adding the following to your AndroidManifest.xml file:\n"
                        + "<uses-permission android:name=\"" + permission + "\" />");
                return false;
            }

            return true;
        } catch (Exception e) {
            Log.i(TAG, e.toString());
            // A reflection or invocation failure also reports the permission as held, so only an
            // explicit non-granted result returns false.
            return true;
        }
    }
}
