/*
 * DBFlow model adapter that maps ImUserInfoEntity to its table. It supplies the SQL for create,
 * insert, update and delete, binds the entity's three string fields to those statements, and reads
 * rows back from cursors. The static Property columns feed both the query builders used elsewhere
 * and the primary-key clause. That clause keys every row on id alone, so update, delete and exists
 * all match by id.
 */
package com.ny.android.customer.my.ease.entity;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ImUserInfoEntity_Table extends ModelAdapter<ImUserInfoEntity>{
    /**
     * Construct this model adapter. This is required to hold onto the thread-safe
     * {@link DatabaseDefinition}.
     *
     * @param databaseDefinition
     */
    public ImUserInfoEntity_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ImUserInfoEntity> getModelClass() { return ImUserInfoEntity.class; }

    @Override
    public final String getTableName() { return "`ImUserInfoEntity`"; }

    @Override
    public final ImUserInfoEntity newInstance() { return new ImUserInfoEntity(); }
    public static final Property<String> id = new Property<String>(ImUserInfoEntity.class, "id");

    public static final Property<String> avatar = new Property<String>(ImUserInfoEntity.class, "avatar");

    public static final Property<String> nick = new Property<String>(ImUserInfoEntity.class, "nick");

    /**
     * Column order matches the insert binding and the INSERT column list: id, avatar, nick.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, avatar, nick}
            ;

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement,
                                            ImUserInfoEntity model, int start) {
        // Placeholders are offset by start so the binding still works when these values are not
        // the first in a statement; with start 0 they fill positions 1 to 3.
        statement.bindStringOrNull(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.avatar);
        statement.bindStringOrNull(3 + start, model.nick);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, ImUserInfoEntity model) {
        statement.bindStringOrNull(1, model.id);
        statement.bindStringOrNull(2, model.avatar);
        statement.bindStringOrNull(3, model.nick);
        // The fourth placeholder is the WHERE id of the update query, so the row is found by the
        // model's current id after the three SET values.
        statement.bindStringOrNull(4, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, ImUserInfoEntity model) {
        statement.bindStringOrNull(1, model.id);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ImUserInfoEntity`(`id`,`avatar`,`nick`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `ImUserInfoEntity` SET `id`=?,`avatar`=?,`nick`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ImUserInfoEntity` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // id is the primary key, so at most one cached profile exists per user id; IF NOT EXISTS
        // lets this creation statement run repeatedly.
        return "CREATE TABLE IF NOT EXISTS `ImUserInfoEntity`(`id` TEXT, `avatar` TEXT, `nick` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ImUserInfoEntity model) {
        // Each getter yields null for an absent or null column instead of failing, so partial rows
        // load with null fields.
        model.id = cursor.getStringOrDefault("id");
        model.avatar = cursor.getStringOrDefault("avatar");
        model.nick = cursor.getStringOrDefault("nick");
    }

    @Override
    public final boolean exists(ImUserInfoEntity model, DatabaseWrapper wrapper) {
        // Counts rows that match the id clause and reports true when at least one exists, which
        // decides between insert and update on save.
        return SQLite.selectCountOf()
                .from(ImUserInfoEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ImUserInfoEntity model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }
}
