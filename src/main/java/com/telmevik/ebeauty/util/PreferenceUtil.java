package com.telmevik.ebeauty.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Two jobs under one name: static helpers over SharedPreferences (file, key, value), and the
 * option of a preference question (exam question type 3), whose fixed option list all such
 * questions share. An option's id and value are the same number, its place in the list from 1.
 */
public final class PreferenceUtil {

    private static final String[] OPTION_NAMES = {"非常同意", "同意", "一般", "不同意", "非常不同意"};

    private static List<PreferenceUtil> options;

    private final Long id;
    private final String name;

    private PreferenceUtil(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public static List<PreferenceUtil> getOptions() {
        if (options == null) {
            List<PreferenceUtil> list = new ArrayList<PreferenceUtil>();
            for (int i = 0; i < OPTION_NAMES.length; i++) {
                list.add(new PreferenceUtil(Long.valueOf(i + 1), OPTION_NAMES[i]));
            }
            options = list;
        }
        return options;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getValue() {
        return id;
    }

    public static boolean getBoolean(Context context, String file, String key, boolean defValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * @return the stored value, or 0 when none is stored.
     */
    public static long getLong(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getLong(key, 0L);
    }

    public static void putLong(Context context, String file, String key, long value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
