package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.ny.android.customer.find.club.db.SearchClubHistoryEntity_Table;
import com.ny.android.customer.message.constant.BestNewMessageEntity_Table;
import com.ny.android.customer.my.ease.entity.ImUserInfoEntity_Table;
import com.ny.android.customer.my.message.entity.MessageTypeCountEntity_Table;
import com.ny.android.customer.my.userinfo.entity.UserEntity_Table;
import com.ny.android.customer.publics.city.entity.CityAreaEntity_Table;
import com.ny.android.customer.publics.city.entity.CityProvinceEntity_Table;
import com.ny.android.customer.publics.city.entity.CityTownEntity_Table;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DBFlow's FlowManager: init opens one SQLite database file, registers the app's
 * model adapters (in place of DBFlow's generated holder) and creates their tables.
 */
public class FlowManager {

    private static final String DATABASE_NAME = "SNKDatabase.db";

    private static DatabaseDefinition database;

    private static final Map<Class<?>, ModelAdapter<?>> modelAdapters = new HashMap<>();

    public static void init(Context context) {
        database = new DatabaseDefinition(context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null));
        register(new UserEntity_Table(database));
        register(new MessageTypeCountEntity_Table(database));
        register(new ImUserInfoEntity_Table(database));
        register(new BestNewMessageEntity_Table(database));
        register(new SearchClubHistoryEntity_Table(database));
        register(new CityProvinceEntity_Table(database));
        register(new CityTownEntity_Table(database));
        register(new CityAreaEntity_Table(database));
    }

    private static void register(ModelAdapter<?> adapter) {
        database.getWritableDatabase().execSQL(adapter.getCreationQuery());
        modelAdapters.put(adapter.getModelClass(), adapter);
    }

    /**
     * Takes no argument in this stub, because there is only the one database; DBFlow's getDatabase
     * looks a database up by its class or name.
     */
    public static DatabaseDefinition getDatabase() {
        return database;
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        // A class that is not registered gives null in this stub, unlike DBFlow, which throws.
        return (ModelAdapter<T>) modelAdapters.get(modelClass);
    }
}
