/*
 * DBFlow model adapter that maps CityTownEntity to the `CityTownEntity` table, which has four TEXT
 * columns (id, name, code, parentCode) and id as its primary key. CityTownDbUtil builds its where
 * clauses on parentCode and name from the static Properties. The insert, update and delete SQL
 * strings are filled by the matching bind methods in the same column order, loadFromCursor copies
 * a row into an entity by column name, and exists counts rows that match the id clause.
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

public final class CityTownEntity_Table extends ModelAdapter<CityTownEntity> {

    public static final Property<String> id = new Property<>(CityTownEntity.class, "id");

    public static final Property<String> name = new Property<>(CityTownEntity.class, "name");

    public static final Property<String> code = new Property<>(CityTownEntity.class, "code");

    public static final Property<String> parentCode = new Property<>(CityTownEntity.class, "parentCode");

    /**
     * Listed in table column order: id, name, code, parentCode.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, code, parentCode};

    public CityTownEntity_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<CityTownEntity> getModelClass() {
        return CityTownEntity.class;
    }

    @Override
    public final String getTableName() {
        return "`CityTownEntity`";
    }

    @Override
    public final CityTownEntity newInstance() {
        return new CityTownEntity();
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, CityTownEntity cityTownEntity
            , int index) {
        // With index 0 the fields fill ?1 to ?4 of the INSERT. The order must match the column
        // list in getCompiledStatementQuery, or values are written to the wrong columns.
        databaseStatement.bindStringOrNull(index + 1, cityTownEntity.id);
        databaseStatement.bindStringOrNull(index + 2, cityTownEntity.name);
        databaseStatement.bindStringOrNull(index + 3, cityTownEntity.code);
        databaseStatement.bindStringOrNull(index + 4, cityTownEntity.parentCode);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, CityTownEntity cityTownEntity) {
        // Five placeholders: 1 to 4 are the SET values and 5 is the WHERE id, so the row is
        // located by its id and its id is rewritten unchanged.
        databaseStatement.bindStringOrNull(1, cityTownEntity.id);
        databaseStatement.bindStringOrNull(2, cityTownEntity.name);
        databaseStatement.bindStringOrNull(3, cityTownEntity.code);
        databaseStatement.bindStringOrNull(4, cityTownEntity.parentCode);
        databaseStatement.bindStringOrNull(5, cityTownEntity.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, CityTownEntity cityTownEntity) {
        // The DELETE takes only the primary-key id.
        databaseStatement.bindStringOrNull(1, cityTownEntity.id);
    }

    @Override
    public final String getCompiledStatementQuery() {
        final String query = "INSERT INTO `CityTownEntity`(`id`,`name`,`code`,`parentCode`) VALUES (?,?,?,?)";
        return query;
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The placeholder order here is the one bindToUpdateStatement follows.
        final String query = "UPDATE `CityTownEntity` SET `id`=?,`name`=?,`code`=?,`parentCode`=? WHERE `id`=?";
        return query;
    }

    @Override
    public final String getDeleteStatementQuery() {
        final String query = "DELETE FROM `CityTownEntity` WHERE `id`=?";
        return query;
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run repeatedly without error; id is the only primary-key column.
        final String query = "CREATE TABLE IF NOT EXISTS `CityTownEntity`(`id` TEXT, `name` TEXT, `code` TEXT, " +
                "`parentCode` TEXT, PRIMARY KEY(`id`))";
        return query;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CityTownEntity cityTownEntity) {
        // Columns are read by name, so their position in the cursor does not matter.
        cityTownEntity.id = cursor.getStringOrDefault("id");
        cityTownEntity.name = cursor.getStringOrDefault("name");
        cityTownEntity.code = cursor.getStringOrDefault("code");
        cityTownEntity.parentCode = cursor.getStringOrDefault("parentCode");
    }

    @Override
    public final boolean exists(CityTownEntity cityTownEntity, DatabaseWrapper databaseWrapper) {
        // Returns true when any stored row has this entity's id.
        return SQLite.selectCountOf()
                .from(CityTownEntity.class)
                .where(getPrimaryConditionClause(cityTownEntity))
                .hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CityTownEntity cityTownEntity) {
        // Matches on id alone, the table's single primary-key column.
        final OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(cityTownEntity.id));
        return clause;
    }
}
