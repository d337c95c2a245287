/*
 * Builds, once per process in onCreate, a Room database file, a Retrofit client for the video API
 * and the DataManager that wraps both, and exposes them through getters. The base URL and the API
 * key come from string resources, so they are fixed when the app is built.
 */
package id.lanvadex.muslimvid;

import android.app.Application;
import android.arch.persistence.room.Room;

import id.lanvadex.muslimvid.data.DataManager;
import id.lanvadex.muslimvid.data.local.Database;
import id.lanvadex.muslimvid.data.remote.VideoApi;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's one database, API client and DataManager.
 */
public class MuslimVidApp extends Application {

    private Database database;

    private DataManager dataManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The DAO handed to DataManager below comes from this database object, so this line must
        // run before the DataManager is created.
        database = Room.databaseBuilder(this, Database.class, "muslimvid.db").build();
        VideoApi api = new Retrofit.Builder()
                .baseUrl(getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(VideoApi.class);
        dataManager = new DataManager(database.getVideoDao(), api, getString(R.string.api_key));
    }

    public final Database getDatabase() {
        return database;
    }

    public final DataManager getDataManager() {
        return dataManager;
    }
}
