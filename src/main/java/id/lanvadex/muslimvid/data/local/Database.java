/*
 * Room database declaration that exposes one DAO for channels and one for videos.
 */
package id.lanvadex.muslimvid.data.local;

import android.arch.persistence.room.RoomDatabase;

import id.lanvadex.muslimvid.data.local.dao.ChannelDao;
import id.lanvadex.muslimvid.data.local.dao.VideoDao;

public abstract class Database extends RoomDatabase {

    public abstract ChannelDao getChannelDao();

    public abstract VideoDao getVideoDao();
}
