package com.obvalin.utility;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.view.View;

import java.util.Locale;

/**
 * Small helpers shared by the screens.
 */
public class Utils {

    public static void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * The number in the text, or 0 when it holds none.
     */
    public static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static void snackBar(Activity activity, String text) {
        Snackbar.make(activity.findViewById(android.R.id.content), String.valueOf(text), Snackbar.LENGTH_LONG).show();
    }

    /**
     * The value with two decimals: 2.5 gives "2.50".
     */
    public static String convertToTwoDecimal(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * The number in the text with two decimals; text that holds no number is given back as it is.
     */
    public static String convertToTwoDecimal(String value) {
        try {
            return convertToTwoDecimal(Double.parseDouble(value));
        } catch (Exception e) {
            return value;
        }
    }
}
