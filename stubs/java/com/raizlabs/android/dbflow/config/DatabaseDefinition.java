package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Stand-in for DBFlow's DatabaseDefinition: holds the one database FlowManager opened.
 */
public class DatabaseDefinition {

    private final DatabaseWrapper wrapper;

    DatabaseDefinition(SQLiteDatabase database) {
        wrapper = new DatabaseWrapper(database);
    }

    public DatabaseWrapper getWritableDatabase() {
        return wrapper;
    }
}
