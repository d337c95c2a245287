/*
 * Implements the Room database for the tables video_category, channel_item and video_item: it
 * creates, opens, checks and clears them, and hands out one lazily built DAO of each kind.
 * createOpenHelper wires a RoomOpenHelper delegate into the SQLite helper taken from the
 * configuration, so table creation, opening and schema checks all pass through that delegate. The
 * invalidation tracker and clearAllTables cover the same three tables. A new table therefore has
 * to be added in createAllTables, dropAllTables, validateMigration, clearAllTables and
 * createInvalidationTracker together.
 */
package id.lanvadex.muslimvid.data.local;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import id.lanvadex.muslimvid.data.local.dao.ChannelDao;
import id.lanvadex.muslimvid.data.local.dao.ChannelDaoImpl;
import id.lanvadex.muslimvid.data.local.dao.VideoDao;
import id.lanvadex.muslimvid.data.local.dao.VideoDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public class Database_Impl extends Database {

    /**
     * Cached DAO instances. They are volatile so that a fully built DAO, published under the lock,
     * is seen by threads that read it without locking.
     */
    private volatile ChannelDao channelDao;

    private volatile VideoDao videoDao;

    public Database_Impl() {
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 3 is the schema version given to the helper. The two strings after the delegate are the
        // identity hashes Room checks against room_master_table; the first one equals the value
        // written there in createAllTables.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                // mCallbacks is null when no callback was registered, so the loop runs only when a
                // list exists. Each callback is notified once, in list order.
                if (Database_Impl.this.mCallbacks != null) {
                    int size = Database_Impl.this.mCallbacks.size();

                    for (int i = 0; i < size; ++i) {
                        Database_Impl.this.mCallbacks.get(i).onCreate(db);
                    }

                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops the three entity tables only and leaves room_master_table in place. IF
                // EXISTS lets this run on a database where some of the tables are missing.
                db.execSQL("DROP TABLE IF EXISTS `video_category`");
                db.execSQL("DROP TABLE IF EXISTS `channel_item`");
                db.execSQL("DROP TABLE IF EXISTS `video_item`");
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column names, types, NOT NULL flags and primary keys here must match what
                // validateMigration expects, or a database holding these tables fails that check.
                db.execSQL("CREATE TABLE IF NOT EXISTS `video_category` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `playlistId` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `videoCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `channel_item` (`id` TEXT NOT NULL, `kind` TEXT NOT NULL, `etag` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `publishedAt` TEXT NOT NULL, `url` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `title_localize` TEXT NOT NULL, `description_localize` TEXT NOT NULL, `viewCount` TEXT NOT NULL, `commentCount` TEXT NOT NULL, `subscriberCount` TEXT NOT NULL, `hiddenSubscriberCount` INTEGER NOT NULL, `videoCount` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `video_item` (`kind` TEXT NOT NULL, `etag` TEXT NOT NULL, `videoId` TEXT NOT NULL, `publishedAt` TEXT NOT NULL, `channelId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `channelTitle` TEXT NOT NULL, `playlistId` TEXT, `position` INTEGER NOT NULL, `url` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `resource_kind` TEXT, `resource_video_id` TEXT, PRIMARY KEY(`videoId`))");
                // room_master_table keeps one row with id 42 that stores the identity hash. INSERT
                // OR REPLACE keeps it to a single row if createAllTables runs again.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1ae07bbb37fce9a5e20eb771193a9091\")");
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database reference is stored and the invalidation tracker set up before user
                // callbacks run, so anything a callback does works against an initialized database
                // and tracker.
                Database_Impl.this.mDatabase = db;
                Database_Impl.this.internalInitInvalidationTracker(db);
                if (Database_Impl.this.mCallbacks != null) {
                    int size = Database_Impl.this.mCallbacks.size();

                    for (int i = 0; i < size; ++i) {
                        Database_Impl.this.mCallbacks.get(i).onOpen(db);
                    }

                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase db) {
                // Tables are checked in order. For each one, the expected TableInfo is built from
                // the entity definition and compared with TableInfo.read of the real table. The
                // first mismatch throws IllegalStateException listing both, and later tables are
                // not checked. In TableInfo.Column, the boolean is the NOT NULL flag and the
                // number is the column's position in the primary key, where 0 means it is not part
                // of the key.
                HashMap<String, TableInfo.Column> categoryColumns = new HashMap<>(5);
                categoryColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                categoryColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                categoryColumns.put("playlistId", new TableInfo.Column("playlistId", "TEXT", true, 0));
                categoryColumns.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0));
                categoryColumns.put("videoCount", new TableInfo.Column("videoCount", "INTEGER", true, 0));
                // No foreign keys or indices are expected, so an existing table that has any fails
                // the equals check.
                HashSet<TableInfo.ForeignKey> categoryForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> categoryIndices = new HashSet<>(0);
                TableInfo expectedCategory = new TableInfo("video_category", categoryColumns, categoryForeignKeys, categoryIndices);
                TableInfo existingCategory = TableInfo.read(db, "video_category");
                if (!expectedCategory.equals(existingCategory)) {
                    throw new IllegalStateException("Migration didn't properly handle video_category(id.lanvadex.muslimvid.data.local.entity.VideoCategoryItem).\n Expected:\n" + expectedCategory + "\n" + " Found:\n" + existingCategory);
                } else {
                    HashMap<String, TableInfo.Column> channelColumns = new HashMap<>(16);
                    channelColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                    channelColumns.put("kind", new TableInfo.Column("kind", "TEXT", true, 0));
                    channelColumns.put("etag", new TableInfo.Column("etag", "TEXT", true, 0));
                    channelColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0));
                    channelColumns.put("description", new TableInfo.Column("description", "TEXT", true, 0));
                    channelColumns.put("publishedAt", new TableInfo.Column("publishedAt", "TEXT", true, 0));
                    channelColumns.put("url", new TableInfo.Column("url", "TEXT", true, 0));
                    channelColumns.put("width", new TableInfo.Column("width", "INTEGER", true, 0));
                    channelColumns.put("height", new TableInfo.Column("height", "INTEGER", true, 0));
                    channelColumns.put("title_localize", new TableInfo.Column("title_localize", "TEXT", true, 0));
                    channelColumns.put("description_localize", new TableInfo.Column("description_localize", "TEXT", true, 0));
                    channelColumns.put("viewCount", new TableInfo.Column("viewCount", "TEXT", true, 0));
                    channelColumns.put("commentCount", new TableInfo.Column("commentCount", "TEXT", true, 0));
                    channelColumns.put("subscriberCount", new TableInfo.Column("subscriberCount", "TEXT", true, 0));
                    channelColumns.put("hiddenSubscriberCount", new TableInfo.Column("hiddenSubscriberCount", "INTEGER", true, 0));
                    channelColumns.put("videoCount", new TableInfo.Column("videoCount", "TEXT", true, 0));
                    HashSet<TableInfo.ForeignKey> channelForeignKeys = new HashSet<>(0);
                    HashSet<TableInfo.Index> channelIndices = new HashSet<>(0);
                    TableInfo expectedChannel = new TableInfo("channel_item", channelColumns, channelForeignKeys, channelIndices);
                    TableInfo existingChannel = TableInfo.read(db, "channel_item");
                    if (!expectedChannel.equals(existingChannel)) {
                        throw new IllegalStateException("Migration didn't properly handle channel_item(id.lanvadex.muslimvid.data.local.entity.ChannelItem).\n Expected:\n" + expectedChannel + "\n" + " Found:\n" + existingChannel);
                    } else {
                        HashMap<String, TableInfo.Column> videoColumns = new HashMap<>(15);
                        videoColumns.put("kind", new TableInfo.Column("kind", "TEXT", true, 0));
                        videoColumns.put("etag", new TableInfo.Column("etag", "TEXT", true, 0));
                        videoColumns.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 1));
                        videoColumns.put("publishedAt", new TableInfo.Column("publishedAt", "TEXT", true, 0));
                        videoColumns.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0));
                        videoColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0));
                        videoColumns.put("description", new TableInfo.Column("description", "TEXT", true, 0));
                        videoColumns.put("channelTitle", new TableInfo.Column("channelTitle", "TEXT", true, 0));
                        // playlistId, resource_kind and resource_video_id are the only nullable
                        // columns in video_item, matching the columns that lack NOT NULL in its
                        // CREATE statement.
                        videoColumns.put("playlistId", new TableInfo.Column("playlistId", "TEXT", false, 0));
                        videoColumns.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
                        videoColumns.put("url", new TableInfo.Column("url", "TEXT", true, 0));
                        videoColumns.put("width", new TableInfo.Column("width", "INTEGER", true, 0));
                        videoColumns.put("height", new TableInfo.Column("height", "INTEGER", true, 0));
                        videoColumns.put("resource_kind", new TableInfo.Column("resource_kind", "TEXT", false, 0));
                        videoColumns.put("resource_video_id", new TableInfo.Column("resource_video_id", "TEXT", false, 0));
                        HashSet<TableInfo.ForeignKey> videoForeignKeys = new HashSet<>(0);
                        HashSet<TableInfo.Index> videoIndices = new HashSet<>(0);
                        TableInfo expectedVideo = new TableInfo("video_item", videoColumns, videoForeignKeys, videoIndices);
                        TableInfo existingVideo = TableInfo.read(db, "video_item");
                        if (!expectedVideo.equals(existingVideo)) {
                            throw new IllegalStateException("Migration didn't properly handle video_item(id.lanvadex.muslimvid.data.local.entity.VideoItem).\n Expected:\n" + expectedVideo + "\n" + " Found:\n" + existingVideo);
                        }
                    }
                }
            }
        }, "1ae07bbb37fce9a5e20eb771193a9091", "748903ba1b33ddf98f322002bd0284a3");
        // openHelper is registered as the callback, so create, open and upgrade events from the
        // SQLite helper reach the delegate above.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public void clearAllTables() {
        // Empties every table in one transaction; Room refuses this on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        // If a DELETE throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the work back, so either all three tables are emptied or none are.
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `video_category`");
            db.execSQL("DELETE FROM `channel_item`");
            db.execSQL("DELETE FROM `video_item`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The tracker watches only these table names. Observers of a table left out of this list
        // are not notified of its changes.
        return new InvalidationTracker(this, "video_category", "channel_item", "video_item");
    }

    @Override
    public ChannelDao getChannelDao() {
        // Double-checked locking: the unlocked read serves the common case. The second null check
        // under the lock ensures only one ChannelDaoImpl is built, even when two threads miss the
        // first check at the same moment.
        if (this.channelDao != null) {
            return this.channelDao;
        } else {
            synchronized (this) {
                if (this.channelDao == null) {
                    this.channelDao = new ChannelDaoImpl(this);
                }

                return this.channelDao;
            }
        }
    }

    @Override
    public VideoDao getVideoDao() {
        // Same lazy double-checked creation as getChannelDao, and it locks on the same object,
        // this.
        if (this.videoDao != null) {
            return this.videoDao;
        } else {
            synchronized (this) {
                if (this.videoDao == null) {
                    this.videoDao = new VideoDaoImpl(this);
                }

                return this.videoDao;
            }
        }
    }
}
