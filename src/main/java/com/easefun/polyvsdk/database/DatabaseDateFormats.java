/*
 * One shared formatter that produces the yyyy-MM-dd HH:mm:ss text of SQLite datetime(), fixed to
 * Locale.US.
 */
package com.easefun.polyvsdk.database;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 数据库日期格式，与SQLite的datetime()一致
 */
public class DatabaseDateFormats {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
}
