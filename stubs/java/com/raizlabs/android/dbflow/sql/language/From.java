package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's From/Where: a statement on one model's table with its conditions; rows
 * are read back through the table's ModelAdapter.
 */
public class From<T> {

    private final String statement;
    private final ModelAdapter<T> modelAdapter;
    private final OperatorGroup conditions = OperatorGroup.clause();

    From(String statement, Class<T> table) {
        this.statement = statement;
        modelAdapter = FlowManager.getModelAdapter(table);
    }

    /**
     * Takes one condition per call in this stub, unlike DBFlow's where, which takes several at
     * once.
     */
    public From<T> where(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public List<T> queryList() {
        return query("");
    }

    public T querySingle() {
        List<T> models = query(" LIMIT 1");
        return models.isEmpty() ? null : models.get(0);
    }

    /**
     * For a count select: whether the count is above zero.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        FlowCursor cursor = wrapper.rawQuery(toSql(args), args.toArray(new String[0]));
        try {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }

    public void execute() {
        List<String> args = new ArrayList<>();
        FlowManager.getDatabase().getWritableDatabase().execSQL(toSql(args), args.toArray());
    }

    private List<T> query(String limit) {
        List<String> args = new ArrayList<>();
        FlowCursor cursor = FlowManager.getDatabase().getWritableDatabase()
                .rawQuery(toSql(args) + limit, args.toArray(new String[0]));
        List<T> models = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                T model = modelAdapter.newInstance();
                modelAdapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    private String toSql(List<String> args) {
        StringBuilder query = new StringBuilder(statement).append(modelAdapter.getTableName());
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            conditions.appendConditionToQuery(query, args);
        }
        return query.toString();
    }
}
