package com.raizlabs.android.dbflow.sql.language;

/**
 * Stand-in for DBFlow's SQLite query entry point.
 */
public class SQLite {

    public static Select selectCountOf() {
        return new Select("COUNT(*)");
    }
}
