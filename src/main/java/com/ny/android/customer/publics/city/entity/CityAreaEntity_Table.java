/*
 * DBFlow model adapter that maps CityAreaEntity to the `CityAreaEntity` table, which has four TEXT
 * columns and id as its primary key. Query code such as CityAreaDbUtil builds where clauses from
 * its static Property objects. Its SQL strings define the insert, update, delete and create
 * statements, and each bind method fills the ? placeholders of one statement from the entity's
 * fields in matching column order. loadFromCursor copies a row back into an entity, and exists
 * counts rows that match the primary-key clause.
 */
package com.ny.android.customer.publics.city.entity;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CityAreaEntity_Table extends ModelAdapter<CityAreaEntity> {

    public static final Property<String> id = new Property<>(CityAreaEntity.class, "id");

    public static final Property<String> name = new Property<>(CityAreaEntity.class, "name");

    public static final Property<String> code = new Property<>(CityAreaEntity.class, "code");

    public static final Property<String> parentCode = new Property<>(CityAreaEntity.class, "parentCode");

    /**
     * Listed in table column order: id, name, code, parentCode.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, code, parentCode};

    public CityAreaEntity_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<CityAreaEntity> getModelClass() {
        return CityAreaEntity.class;
    }

    @Override
    public final String getTableName() {
        return "`CityAreaEntity`";
    }

    @Override
    public final CityAreaEntity newInstance() {
        return new CityAreaEntity();
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, CityAreaEntity cityAreaEntity
            , int index) {
        // Placeholders are offset by index: with index 0 the fields fill ?1 to ?4 of the INSERT in
        // getCompiledStatementQuery. That column order must stay in step with the SQL string, or
        // values land in the wrong columns.
        databaseStatement.bindStringOrNull(index + 1, cityAreaEntity.id);
        databaseStatement.bindStringOrNull(index + 2, cityAreaEntity.name);
        databaseStatement.bindStringOrNull(index + 3, cityAreaEntity.code);
        databaseStatement.bindStringOrNull(index + 4, cityAreaEntity.parentCode);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, CityAreaEntity cityAreaEntity) {
        // The UPDATE has five placeholders: 1 to 4 are the SET values, and 5 is the id in the
        // WHERE clause. The row is therefore found by its current id, and id is rewritten with the
        // same value.
        databaseStatement.bindStringOrNull(1, cityAreaEntity.id);
        databaseStatement.bindStringOrNull(2, cityAreaEntity.name);
        databaseStatement.bindStringOrNull(3, cityAreaEntity.code);
        databaseStatement.bindStringOrNull(4, cityAreaEntity.parentCode);
        databaseStatement.bindStringOrNull(5, cityAreaEntity.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, CityAreaEntity cityAreaEntity) {
        // Fills the single placeholder of the DELETE, the primary-key id.
        databaseStatement.bindStringOrNull(1, cityAreaEntity.id);
    }

    @Override
    public final String getCompiledStatementQuery() {
        final String query = "INSERT INTO `CityAreaEntity`(`id`,`name`,`code`,`parentCode`) VALUES (?,?,?,?)";
        return query;
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The placeholder order here must match bindToUpdateStatement, including the final WHERE
        // id.
        final String query = "UPDATE `CityAreaEntity` SET `id`=?,`name`=?,`code`=?,`parentCode`=? WHERE `id`=?";
        return query;
    }

    @Override
    public final String getDeleteStatementQuery() {
        final String query = "DELETE FROM `CityAreaEntity` WHERE `id`=?";
        return query;
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run against an existing database without error; id is the only
        // key column.
        final String query = "CREATE TABLE IF NOT EXISTS `CityAreaEntity`(`id` TEXT, `name` TEXT, " +
                "`code` TEXT, " +
                "`parentCode` TEXT, PRIMARY KEY(`id`))";
        return query;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CityAreaEntity cityAreaEntity) {
        // Each column is read by name rather than by position, so the cursor's column order does
        // not matter.
        cityAreaEntity.id = cursor.getStringOrDefault("id");
        cityAreaEntity.name = cursor.getStringOrDefault("name");
        cityAreaEntity.code = cursor.getStringOrDefault("code");
        cityAreaEntity.parentCode = cursor.getStringOrDefault("parentCode");
    }

    @Override
    public final boolean exists(CityAreaEntity cityAreaEntity, DatabaseWrapper databaseWrapper) {
        // Returns true when at least one row has this entity's id, using the clause built below.
        return SQLite.selectCountOf()
                .from(CityAreaEntity.class)
                .where(getPrimaryConditionClause(cityAreaEntity))
                .hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CityAreaEntity cityAreaEntity) {
        // Matches on id alone, because id is the table's only primary-key column; a null id gives
        // a clause that compares against null.
        final OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(cityAreaEntity.id));
        return clause;
    }
}
