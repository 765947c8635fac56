package com.obvalin.utility;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing in the form the backend uses, and short amounts.
 */
public class DateUtils {

    /**
     * How the app sends date-times and the backend answers them.
     */
    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String[] SUFFIXES = {"", "k", "M", "B", "T"};

    private static DateUtils instance;

    public static synchronized DateUtils getInstance() {
        if (instance == null) {
            instance = new DateUtils();
        }
        return instance;
    }

    public String getFormattedDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /**
     * Parses one of the backend's date-times; null when the text is not one.
     */
    public Date getDate(String date, Context context) {
        try {
            return new SimpleDateFormat(SERVER_FORMAT, Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Shortens an amount with a suffix and at most one decimal: 1500 gives "1.5k", 2500000 gives
     * "2.5M".
     */
    public static String prettyCount(Number number) {
        double value = number.doubleValue();
        int index = 0;
        while (Math.abs(value) >= 999.95 && index < SUFFIXES.length - 1) {
            value /= 1000;
            index++;
        }
        return new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US)).format(value) + SUFFIXES[index];
    }
}
