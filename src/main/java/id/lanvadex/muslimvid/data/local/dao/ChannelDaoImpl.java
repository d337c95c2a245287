/*
 * Implements the empty ChannelDao by only keeping the RoomDatabase it is given, so it reads and
 * writes nothing.
 */
package id.lanvadex.muslimvid.data.local.dao;

import android.arch.persistence.room.RoomDatabase;

public class ChannelDaoImpl implements ChannelDao {
    private final RoomDatabase __db;

    public ChannelDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
