/*
 * Maps UserEntity to a SQLite table of seventeen TEXT columns for DBFlow. Static Property objects
 * name each column for query builders. getCreationQuery defines the table with userId as its
 * primary key. The statement strings hold ? placeholders, which the bind methods fill in the same
 * column order, and loadFromCursor copies a row back into a model by column name. Update, delete
 * and exists all find a row by userId alone, so that field must be set before those calls.
 */
package com.ny.android.customer.my.userinfo.entity;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class UserEntity_Table extends ModelAdapter<UserEntity> {
  /**
   * userId is the only column used in the key clause and in the WHERE of update and delete.
   */
  public static final Property<String> userId = new Property<String>(UserEntity.class, "userId");

  public static final Property<String> token = new Property<String>(UserEntity.class, "token");

  public static final Property<String> mobile = new Property<String>(UserEntity.class, "mobile");

  public static final Property<String> nickname = new Property<String>(UserEntity.class, "nickname");

  public static final Property<String> avatar = new Property<String>(UserEntity.class, "avatar");

  public static final Property<String> gender = new Property<String>(UserEntity.class, "gender");

  public static final Property<String> qqOpenId = new Property<String>(UserEntity.class, "qqOpenId");

  public static final Property<String> wechatCode = new Property<String>(UserEntity.class, "wechatCode");

  public static final Property<String> sinaOpenId = new Property<String>(UserEntity.class, "sinaOpenId");

  public static final Property<String> alipayOpenId = new Property<String>(UserEntity.class, "alipayOpenId");

  public static final Property<String> provinceDesc = new Property<String>(UserEntity.class, "provinceDesc");

  public static final Property<String> provinceId = new Property<String>(UserEntity.class, "provinceId");

  public static final Property<String> cityDesc = new Property<String>(UserEntity.class, "cityDesc");

  public static final Property<String> cityId = new Property<String>(UserEntity.class, "cityId");

  public static final Property<String> countyDesc = new Property<String>(UserEntity.class, "countyDesc");

  public static final Property<String> countyId = new Property<String>(UserEntity.class, "countyId");

  public static final Property<String> address = new Property<String>(UserEntity.class, "address");

  /**
   * Keeps the INSERT column order and the bind indexes; adding a column means changing this array,
   * the query strings and every bind method together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {userId,token,mobile,nickname,avatar,gender,qqOpenId,wechatCode,sinaOpenId,alipayOpenId,provinceDesc,provinceId,cityDesc,cityId,countyDesc,countyId,address};

  public UserEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserEntity> getModelClass() {
    return UserEntity.class;
  }

  @Override
  public final String getTableName() {
    // The name is quoted with backticks, matching the quoted name used in each SQL string below.
    return "`UserEntity`";
  }

  @Override
  public final UserEntity newInstance() {
    return new UserEntity();
  }

  /**
   * Fills the INSERT placeholders in column order, with start added to each index: for start 0,
   * userId binds at 1 and address at 17. bindStringOrNull binds SQL NULL for a null field.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserEntity model,
      int start) {
    statement.bindStringOrNull(1 + start, model.userId);
    statement.bindStringOrNull(2 + start, model.token);
    statement.bindStringOrNull(3 + start, model.mobile);
    statement.bindStringOrNull(4 + start, model.nickname);
    statement.bindStringOrNull(5 + start, model.avatar);
    statement.bindStringOrNull(6 + start, model.gender);
    statement.bindStringOrNull(7 + start, model.qqOpenId);
    statement.bindStringOrNull(8 + start, model.wechatCode);
    statement.bindStringOrNull(9 + start, model.sinaOpenId);
    statement.bindStringOrNull(10 + start, model.alipayOpenId);
    statement.bindStringOrNull(11 + start, model.provinceDesc);
    statement.bindStringOrNull(12 + start, model.provinceId);
    statement.bindStringOrNull(13 + start, model.cityDesc);
    statement.bindStringOrNull(14 + start, model.cityId);
    statement.bindStringOrNull(15 + start, model.countyDesc);
    statement.bindStringOrNull(16 + start, model.countyId);
    statement.bindStringOrNull(17 + start, model.address);
  }

  /**
   * Binds the seventeen SET values at 1 to 17 in the same order as the INSERT.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UserEntity model) {
    statement.bindStringOrNull(1, model.userId);
    statement.bindStringOrNull(2, model.token);
    statement.bindStringOrNull(3, model.mobile);
    statement.bindStringOrNull(4, model.nickname);
    statement.bindStringOrNull(5, model.avatar);
    statement.bindStringOrNull(6, model.gender);
    statement.bindStringOrNull(7, model.qqOpenId);
    statement.bindStringOrNull(8, model.wechatCode);
    statement.bindStringOrNull(9, model.sinaOpenId);
    statement.bindStringOrNull(10, model.alipayOpenId);
    statement.bindStringOrNull(11, model.provinceDesc);
    statement.bindStringOrNull(12, model.provinceId);
    statement.bindStringOrNull(13, model.cityDesc);
    statement.bindStringOrNull(14, model.cityId);
    statement.bindStringOrNull(15, model.countyDesc);
    statement.bindStringOrNull(16, model.countyId);
    statement.bindStringOrNull(17, model.address);
    // Index 18 is the WHERE `userId`=? placeholder. It takes the model's current userId, the same
    // value just bound in SET, so the row updated is the one whose key equals that value.
    statement.bindStringOrNull(18, model.userId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UserEntity model) {
    // Only the key is bound. If userId is null, SQLite's `userId`=NULL is never true, so no row is
    // deleted.
    statement.bindStringOrNull(1, model.userId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Seventeen columns and seventeen placeholders; bindToInsertStatement relies on this exact
    // pairing.
    return "INSERT INTO `UserEntity`(`userId`,`token`,`mobile`,`nickname`,`avatar`,`gender`,`qqOpenId`,`wechatCode`,`sinaOpenId`,`alipayOpenId`,`provinceDesc`,`provinceId`,`cityDesc`,`cityId`,`countyDesc`,`countyId`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eighteen placeholders: seventeen in SET and one in WHERE, matching bindToUpdateStatement.
    return "UPDATE `UserEntity` SET `userId`=?,`token`=?,`mobile`=?,`nickname`=?,`avatar`=?,`gender`=?,`qqOpenId`=?,`wechatCode`=?,`sinaOpenId`=?,`alipayOpenId`=?,`provinceDesc`=?,`provinceId`=?,`cityDesc`=?,`cityId`=?,`countyDesc`=?,`countyId`=?,`address`=? WHERE `userId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserEntity` WHERE `userId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table untouched, so changing the column list here does not
    // alter a table that was already created.
    return "CREATE TABLE IF NOT EXISTS `UserEntity`(`userId` TEXT, `token` TEXT, `mobile` TEXT, `nickname` TEXT, `avatar` TEXT, `gender` TEXT, `qqOpenId` TEXT, `wechatCode` TEXT, `sinaOpenId` TEXT, `alipayOpenId` TEXT, `provinceDesc` TEXT, `provinceId` TEXT, `cityDesc` TEXT, `cityId` TEXT, `countyDesc` TEXT, `countyId` TEXT, `address` TEXT, PRIMARY KEY(`userId`))";
  }

  /**
   * Reads by column name, so the cursor's column order does not matter. Fields outside the
   * seventeen columns, such as billiardAge or recentlyClubs, keep whatever value the passed model
   * already had.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, UserEntity model) {
    model.userId = cursor.getStringOrDefault("userId");
    model.token = cursor.getStringOrDefault("token");
    model.mobile = cursor.getStringOrDefault("mobile");
    model.nickname = cursor.getStringOrDefault("nickname");
    model.avatar = cursor.getStringOrDefault("avatar");
    model.gender = cursor.getStringOrDefault("gender");
    model.qqOpenId = cursor.getStringOrDefault("qqOpenId");
    model.wechatCode = cursor.getStringOrDefault("wechatCode");
    model.sinaOpenId = cursor.getStringOrDefault("sinaOpenId");
    model.alipayOpenId = cursor.getStringOrDefault("alipayOpenId");
    model.provinceDesc = cursor.getStringOrDefault("provinceDesc");
    model.provinceId = cursor.getStringOrDefault("provinceId");
    model.cityDesc = cursor.getStringOrDefault("cityDesc");
    model.cityId = cursor.getStringOrDefault("cityId");
    model.countyDesc = cursor.getStringOrDefault("countyDesc");
    model.countyId = cursor.getStringOrDefault("countyId");
    model.address = cursor.getStringOrDefault("address");
  }

  @Override
  public final boolean exists(UserEntity model, DatabaseWrapper wrapper) {
    // Counts the rows that match the userId clause; hasData is true when that count is above zero,
    // meaning a row with this key is already stored.
    return SQLite.selectCountOf().from(UserEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserEntity model) {
    // Builds the single condition `userId` = model.userId, which exists relies on to identify the
    // row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(userId.eq(model.userId));
    return clause;
  }
}
