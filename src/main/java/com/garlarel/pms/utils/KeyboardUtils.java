/*
 * Shows or hides the soft keyboard for a view through the system InputMethodManager. It also
 * clears references that the manager holds to views of a given context. Each method does nothing
 * when the service is unavailable.
 */
package com.garlarel.pms.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class KeyboardUtils {

    public static void showKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The view takes focus first so that it is the view the keyboard serves.
            view.requestFocus();
            manager.showSoftInput(view, 0);
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Hiding works by window token, so any view attached to the same window will do.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @SuppressWarnings("JavaReflectionMemberAccess")
    public static void fixInputMethodManagerLeak(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }

        // Each named private field is read by reflection. A value that is a View from this context
        // is set to null. A View from any other context ends the whole method, so later fields are
        // not touched. Null or non-View values are skipped. A missing field or denied access
        // throws; the error is printed and the loop moves on to the next name.
        String[] editViewFields = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field field;
        for (String fieldName : editViewFields) {
            try {
                field = inputMethodManager.getClass().getDeclaredField(fieldName);

                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }

                Object obj = field.get(inputMethodManager);
                if (obj instanceof View) {
                    View view = (View) obj;

                    if (view.getContext() == context) {
                        field.set(inputMethodManager, null);
                    } else {
                        return;
                    }
                }

            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
