package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Stand-in for DBFlow's Operator: a column compared for equality with one value.
 */
public class Operator<T> implements SQLOperator {

    private final String columnName;
    private T value;

    public Operator(String columnName, T value) {
        this.columnName = columnName;
        this.value = value;
    }

    /**
     * Replaces the value the operator compares with.
     */
    public Operator<T> is(T value) {
        this.value = value;
        return this;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append('`').append(columnName).append('`');
        if (value == null) {
            query.append(" IS NULL");
        } else {
            query.append("=?");
            args.add(String.valueOf(value));
        }
    }
}
