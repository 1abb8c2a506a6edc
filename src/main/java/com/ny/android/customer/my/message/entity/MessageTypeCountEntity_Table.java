/*
 * Maps MessageTypeCountEntity to a SQLite table for DBFlow. It supplies the SQL to create, insert,
 * update and delete rows, binds entity fields to those statements' placeholders, and reads rows
 * back into entities. ALL_COLUMN_PROPERTIES, the insert column list and the bind calls all use one
 * column order: userId, then the six counts. Adding a column therefore means changing each of them
 * together. userId is the primary key, and update, delete and exists all match rows on it.
 */
package com.ny.android.customer.my.message.entity;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class MessageTypeCountEntity_Table extends ModelAdapter<MessageTypeCountEntity> {
  /**
   * Typed column references for use in DBFlow queries, as with userId.eq in
   * getPrimaryConditionClause.
   */
  public static final Property<String> userId = new Property<String>(MessageTypeCountEntity.class, "userId");

  public static final Property<Integer> trendsMsgCount = new Property<Integer>(MessageTypeCountEntity.class, "trendsMsgCount");

  public static final Property<Integer> systemMsgCount = new Property<Integer>(MessageTypeCountEntity.class, "systemMsgCount");

  public static final Property<Integer> dialogueMsgCount = new Property<Integer>(MessageTypeCountEntity.class, "dialogueMsgCount");

  public static final Property<Integer> fansMsgCount = new Property<Integer>(MessageTypeCountEntity.class, "fansMsgCount");

  public static final Property<Integer> myVideoMsgCount = new Property<Integer>(MessageTypeCountEntity.class, "myVideoMsgCount");

  public static final Property<Integer> myOrderMsgCount = new Property<Integer>(MessageTypeCountEntity.class, "myOrderMsgCount");

  /**
   * Lists every column in the same order as the insert statement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {userId,trendsMsgCount,systemMsgCount,dialogueMsgCount,fansMsgCount,myVideoMsgCount,myOrderMsgCount};

  public MessageTypeCountEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MessageTypeCountEntity> getModelClass() {
    return MessageTypeCountEntity.class;
  }

  @Override
  public final String getTableName() {
    // The name is back-quoted because it is placed directly into the SQL strings below.
    return "`MessageTypeCountEntity`";
  }

  @Override
  public final MessageTypeCountEntity newInstance() {
    return new MessageTypeCountEntity();
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      MessageTypeCountEntity model, int start) {
    // Placeholders count from 1, so with start 0, userId fills the first ? of the insert and
    // myOrderMsgCount the seventh; a nonzero start shifts all seven together. A null userId binds
    // as SQL NULL.
    databaseStatement.bindStringOrNull(start + 1, model.userId);
    // Each int count is widened to long for binding.
    databaseStatement.bindLong(start + 2, model.trendsMsgCount);
    databaseStatement.bindLong(start + 3, model.systemMsgCount);
    databaseStatement.bindLong(start + 4, model.dialogueMsgCount);
    databaseStatement.bindLong(start + 5, model.fansMsgCount);
    databaseStatement.bindLong(start + 6, model.myVideoMsgCount);
    databaseStatement.bindLong(start + 7, model.myOrderMsgCount);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      MessageTypeCountEntity model) {
    databaseStatement.bindStringOrNull(1, model.userId);
    databaseStatement.bindLong(2, model.trendsMsgCount);
    databaseStatement.bindLong(3, model.systemMsgCount);
    databaseStatement.bindLong(4, model.dialogueMsgCount);
    databaseStatement.bindLong(5, model.fansMsgCount);
    databaseStatement.bindLong(6, model.myVideoMsgCount);
    databaseStatement.bindLong(7, model.myOrderMsgCount);
    // The eighth placeholder is the WHERE userId=? of the update query, so the row matching the
    // model's userId is rewritten. The SET clause writes the same userId back, which leaves the
    // key unchanged.
    databaseStatement.bindStringOrNull(8, model.userId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      MessageTypeCountEntity model) {
    // Fills the single WHERE userId=? placeholder of the delete query.
    databaseStatement.bindStringOrNull(1, model.userId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MessageTypeCountEntity`(`userId`,`trendsMsgCount`,`systemMsgCount`,`dialogueMsgCount`,`fansMsgCount`,`myVideoMsgCount`,`myOrderMsgCount`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `MessageTypeCountEntity` SET `userId`=?,`trendsMsgCount`=?,`systemMsgCount`=?,`dialogueMsgCount`=?,`fansMsgCount`=?,`myVideoMsgCount`=?,`myOrderMsgCount`=? WHERE `userId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MessageTypeCountEntity` WHERE `userId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // PRIMARY KEY(userId) makes a plain insert with an existing userId fail as a constraint
    // violation, so changes to a stored user's counts must go through the update statement.
    return "CREATE TABLE IF NOT EXISTS `MessageTypeCountEntity`(`userId` TEXT, `trendsMsgCount` INTEGER, `systemMsgCount` INTEGER, `dialogueMsgCount` INTEGER, `fansMsgCount` INTEGER, `myVideoMsgCount` INTEGER, `myOrderMsgCount` INTEGER, PRIMARY KEY(`userId`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MessageTypeCountEntity model) {
    // Columns are found by name, so their order in the cursor does not matter. The OrDefault
    // getters fall back to a default, 0 for the counts, when a column is missing or null.
    model.userId = cursor.getStringOrDefault("userId");
    model.trendsMsgCount = cursor.getIntOrDefault("trendsMsgCount");
    model.systemMsgCount = cursor.getIntOrDefault("systemMsgCount");
    model.dialogueMsgCount = cursor.getIntOrDefault("dialogueMsgCount");
    model.fansMsgCount = cursor.getIntOrDefault("fansMsgCount");
    model.myVideoMsgCount = cursor.getIntOrDefault("myVideoMsgCount");
    model.myOrderMsgCount = cursor.getIntOrDefault("myOrderMsgCount");
  }

  @Override
  public final boolean exists(MessageTypeCountEntity model, DatabaseWrapper wrapper) {
    // Counts the rows that match the userId clause and reports true when that count is above zero.
    return SQLite.selectCountOf()
    .from(MessageTypeCountEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MessageTypeCountEntity model) {
    // Builds the single condition userId = model.userId, which identifies the row for exists.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(userId.eq(model.userId));
    return clause;
  }
}
