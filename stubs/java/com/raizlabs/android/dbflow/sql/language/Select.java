package com.raizlabs.android.dbflow.sql.language;

/**
 * Stand-in for DBFlow's Select: starts a SELECT of whole rows (or of their count).
 */
public class Select {

    private final String columns;

    public Select() {
        this("*");
    }

    Select(String columns) {
        this.columns = columns;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>("SELECT " + columns + " FROM ", table);
    }
}
