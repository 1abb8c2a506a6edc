/*
 * DBFlow model adapter that maps CityProvinceEntity to the `CityProvinceEntity` table, which has
 * three TEXT columns (id, name, code) and id as its primary key. The static Properties serve query
 * building. Each SQL string pairs with a bind method that fills its ? placeholders from the entity
 * in the same column order, loadFromCursor reads a row back by column name, and exists counts rows
 * that match the id clause.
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

public final class CityProvinceEntity_Table extends ModelAdapter<CityProvinceEntity> {

    public static final Property<String> id = new Property<>(CityProvinceEntity.class, "id");

    public static final Property<String> name = new Property<>(CityProvinceEntity.class, "name");

    public static final Property<String> code = new Property<>(CityProvinceEntity.class, "code");

    /**
     * Column order is id, name, code, the same order as the INSERT and CREATE statements.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, code};

    public CityProvinceEntity_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<CityProvinceEntity> getModelClass() {
        return CityProvinceEntity.class;
    }

    @Override
    public final String getTableName() {
        return "`CityProvinceEntity`";
    }

    @Override
    public final CityProvinceEntity newInstance() {
        return new CityProvinceEntity();
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, CityProvinceEntity cityProvinceEntity
            , int index) {
        // With index 0 the fields fill ?1 to ?3 of the INSERT; the binding order must match the
        // column list in getCompiledStatementQuery.
        databaseStatement.bindStringOrNull(index + 1, cityProvinceEntity.id);
        databaseStatement.bindStringOrNull(index + 2, cityProvinceEntity.name);
        databaseStatement.bindStringOrNull(index + 3, cityProvinceEntity.code);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, CityProvinceEntity cityProvinceEntity) {
        // The UPDATE has four placeholders, three SET values and then the WHERE id, so the id is
        // bound twice, at 1 and again at 4.
        databaseStatement.bindStringOrNull(1, cityProvinceEntity.id);
        databaseStatement.bindStringOrNull(2, cityProvinceEntity.name);
        databaseStatement.bindStringOrNull(3, cityProvinceEntity.code);
        databaseStatement.bindStringOrNull(4, cityProvinceEntity.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, CityProvinceEntity
            cityProvinceEntity) {
        // Fills the DELETE's only placeholder with the primary-key id.
        databaseStatement.bindStringOrNull(1, cityProvinceEntity.id);
    }

    @Override
    public final String getCompiledStatementQuery() {
        final String query = "INSERT INTO `CityProvinceEntity`(`id`,`name`,`code`) VALUES (?,?,?)";
        return query;
    }

    @Override
    public final String getUpdateStatementQuery() {
        // This placeholder order is the one bindToUpdateStatement relies on.
        final String query = "UPDATE `CityProvinceEntity` SET `id`=?,`name`=?,`code`=? WHERE `id`=?";
        return query;
    }

    @Override
    public final String getDeleteStatementQuery() {
        final String query = "DELETE FROM `CityProvinceEntity` WHERE `id`=?";
        return query;
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes table creation repeatable; id is the sole primary-key column.
        final String query = "CREATE TABLE IF NOT EXISTS `CityProvinceEntity`(`id` TEXT, `name` TEXT, `code` TEXT, PRIMARY KEY(`id`))";
        return query;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CityProvinceEntity cityProvinceEntity) {
        // Each column is looked up by name, so the cursor's column order does not matter.
        cityProvinceEntity.id = cursor.getStringOrDefault("id");
        cityProvinceEntity.name = cursor.getStringOrDefault("name");
        cityProvinceEntity.code = cursor.getStringOrDefault("code");
    }

    @Override
    public final boolean exists(CityProvinceEntity cityProvinceEntity, DatabaseWrapper databaseWrapper) {
        // Returns true when any row shares this entity's id.
        return SQLite.selectCountOf()
                .from(CityProvinceEntity.class)
                .where(getPrimaryConditionClause(cityProvinceEntity))
                .hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CityProvinceEntity cityProvinceEntity) {
        // The primary-key clause is built from id alone, matching the single-column key in
        // getCreationQuery.
        final OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(cityProvinceEntity.id));
        return clause;
    }
}
