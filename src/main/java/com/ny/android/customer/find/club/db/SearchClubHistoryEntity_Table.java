/*
 * DBFlow model adapter that maps SearchClubHistoryEntity to the SearchClubHistoryEntity table with
 * TEXT columns history and userId. It supplies the SQL for create, insert, update and delete,
 * binds a model's fields to those statements' placeholders in column order, and reads rows back
 * from a cursor. history is the primary key, so update, delete, exists and the primary condition
 * all find a row by history alone, whatever its userId.
 */
package com.ny.android.customer.find.club.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class SearchClubHistoryEntity_Table extends ModelAdapter<SearchClubHistoryEntity> {
  /**
   * Primary Key
   */
  public static final Property<String> history = new Property<String>(SearchClubHistoryEntity.class, "history");

  /**
   * userId is a plain column and takes no part in finding a row.
   */
  public static final Property<String> userId = new Property<String>(SearchClubHistoryEntity.class, "userId");

  /**
   * Listed in the same order as the insert columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{history,userId};

  public SearchClubHistoryEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SearchClubHistoryEntity> getModelClass() {
    return SearchClubHistoryEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`SearchClubHistoryEntity`";
  }

  @Override
  public final SearchClubHistoryEntity newInstance() {
    return new SearchClubHistoryEntity();
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      SearchClubHistoryEntity model, int start) {
    // start offsets the placeholders so the binding can fill a statement whose first slot is not
    // 1; with start 0, history goes to the first ? and userId to the second.
    databaseStatement.bindStringOrNull(1 + start, model.history);
    databaseStatement.bindStringOrNull(2 + start, model.userId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      SearchClubHistoryEntity model) {
    databaseStatement.bindStringOrNull(1, model.history);
    databaseStatement.bindStringOrNull(2, model.userId);
    // The third placeholder is the WHERE history=? of the update, so an update can change userId
    // but finds its row by the model's current history.
    databaseStatement.bindStringOrNull(3, model.history);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      SearchClubHistoryEntity model) {
    // Fills the delete query's only placeholder.
    databaseStatement.bindStringOrNull(1, model.history);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SearchClubHistoryEntity`(`history`,`userId`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SearchClubHistoryEntity` SET `history`=?,`userId`=? WHERE `history`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SearchClubHistoryEntity` WHERE `history`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `SearchClubHistoryEntity`(`history` TEXT, `userId` TEXT, PRIMARY KEY(`history`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SearchClubHistoryEntity model) {
    // getStringOrDefault gives the default, null here, when the column is missing or null, instead
    // of failing.
    model.history = cursor.getStringOrDefault("history");
    model.userId = cursor.getStringOrDefault("userId");
  }

  @Override
  public final boolean exists(SearchClubHistoryEntity model, DatabaseWrapper wrapper) {
    // Counts rows whose history equals the model's; any match counts as existing, even one stored
    // for another userId.
    return SQLite.selectCountOf()
    .from(SearchClubHistoryEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SearchClubHistoryEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only history is in the clause, matching the single-column primary key.
    clause.and(history.eq(model.history));
    return clause;
  }
}
