/*
 * Maps BestNewMessageEntity to the DBFlow table of the same name. It supplies the create, insert,
 * update and delete SQL, binds entity fields to those statements' placeholders by position, and
 * reads rows back by column name. userId is the primary key, so update, delete and the exists
 * check all match on it. The bind methods must list columns in the same order as the SQL strings,
 * or values land in the wrong columns.
 */
package com.ny.android.customer.message.constant;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class BestNewMessageEntity_Table extends ModelAdapter<BestNewMessageEntity> {
    /**
     * Primary Key
     */
    public static final Property<String> userId = new Property<String>(BestNewMessageEntity.class, "userId");

    public static final Property<String> dynamicMessage = new Property<String>(BestNewMessageEntity.class, "dynamicMessage");

    public static final Property<String> systemMessage = new Property<String>(BestNewMessageEntity.class, "systemMessage");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = {userId, dynamicMessage, systemMessage};

    public BestNewMessageEntity_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<BestNewMessageEntity> getModelClass() {
        return BestNewMessageEntity.class;
    }

    @Override
    public final String getTableName() {
        return "`BestNewMessageEntity`";
    }

    @Override
    public final BestNewMessageEntity newInstance() {
        return new BestNewMessageEntity();
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, BestNewMessageEntity model, int start) {
        // Placeholders are 1-based and shifted by start, so with start 0 the three fields fill the
        // first, second and third ? of the INSERT in column order.
        statement.bindStringOrNull(start + 1, model.userId);

        statement.bindStringOrNull(start + 2, model.dynamicMessage);

        statement.bindStringOrNull(start + 3, model.systemMessage);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, BestNewMessageEntity model) {
        statement.bindStringOrNull(1, model.userId);

        statement.bindStringOrNull(2, model.dynamicMessage);

        statement.bindStringOrNull(3, model.systemMessage);

        // The fourth placeholder is the WHERE `userId`=? of the UPDATE, so the row is found by the
        // model's current userId.
        statement.bindStringOrNull(4, model.userId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, BestNewMessageEntity model) {
        statement.bindStringOrNull(1, model.userId);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `BestNewMessageEntity`(`userId`,`dynamicMessage`,`systemMessage`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `BestNewMessageEntity` SET `userId`=?,`dynamicMessage`=?,`systemMessage`=? WHERE `userId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `BestNewMessageEntity` WHERE `userId`=?";
    }

    @Override
    public final String getCreationQuery() {
        // Because userId is the only key column, saving two entities with the same userId targets
        // a single row.
        return "CREATE TABLE IF NOT EXISTS `BestNewMessageEntity`(`userId` TEXT, `dynamicMessage` TEXT, `systemMessage` TEXT, PRIMARY KEY(`userId`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, BestNewMessageEntity model) {
        // getStringOrDefault gives null for a missing column or a NULL value, so unset messages
        // load as null.
        model.userId = cursor.getStringOrDefault("userId");
        model.dynamicMessage = cursor.getStringOrDefault("dynamicMessage");
        model.systemMessage = cursor.getStringOrDefault("systemMessage");
    }

    @Override
    public final boolean exists(BestNewMessageEntity model, DatabaseWrapper wrapper) {
        // Counts rows matching the userId clause and reports whether any exist.
        return SQLite.selectCountOf().from(BestNewMessageEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(BestNewMessageEntity model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Only userId forms the key clause, so two entities that differ only in message text count
        // as the same row.
        clause.and(userId.eq(model.userId));
        return clause;
    }
}
