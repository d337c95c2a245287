/*
 * Stores VideoItem objects in one video_item table through Room and reads them back. Each item's
 * nested Snippet, its default Thumbnail and its VideoSource are flattened into 15 columns, and
 * reading rebuilds them. The constructor builds insert, delete and update statement adapters on
 * the shared RoomDatabase. Each write method wraps one adapter call in a transaction. Both read
 * methods run the same SELECT: one returns a list once, and the other returns an RxJava Flowable
 * that re-queries when the table changes. The bind order in each adapter must match the column
 * list in its SQL text, while reads look columns up by name.
 */
package id.lanvadex.muslimvid.data.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import io.reactivex.Flowable;

import id.lanvadex.muslimvid.data.local.entity.Thumbnail;
import id.lanvadex.muslimvid.data.local.entity.Snippet;
import id.lanvadex.muslimvid.data.local.entity.Thumbnails;
import id.lanvadex.muslimvid.data.local.entity.VideoItem;
import id.lanvadex.muslimvid.data.local.entity.VideoSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class VideoDaoImpl implements VideoDao {
    /**
     * Database handle shared by every adapter and query; each write method opens and closes its
     * transaction on it.
     */
    private final RoomDatabase __db;
    /**
     * Holds the INSERT text and the logic that fills its 15 placeholders from one VideoItem.
     */
    private final EntityInsertionAdapter<VideoItem> __insertionAdapterOfVideoItem;
    /**
     * Deletes by videoId alone, with one placeholder.
     */
    private final EntityDeletionOrUpdateAdapter<VideoItem> __deletionAdapterOfVideoItem;
    /**
     * Rewrites all 15 columns of a row; its 16th placeholder is the videoId that selects the row.
     */
    private final EntityDeletionOrUpdateAdapter<VideoItem> __updateAdapterOfVideoItem;

    public VideoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVideoItem = new EntityInsertionAdapter<VideoItem>(__db){
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint conflict such as a repeated unique key makes SQLite
                // abort the statement, so the insert throws instead of replacing the row.
                return "INSERT OR ABORT INTO `video_item`(`kind`,`etag`,`videoId`,`publishedAt`,`channelId`,`title`,`description`,`channelTitle`,`playlistId`,`position`,`url`,`width`,`height`,`resource_kind`,`resource_video_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VideoItem value) {
                if (value.getKind() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKind());
                }
                if (value.getEtag() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEtag());
                }
                if (value.getVideoId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getVideoId());
                }
                // Columns 4 to 15 all come from the Snippet. When it is null, the else branch at
                // the bottom binds NULL to all twelve.
                final Snippet _tmpSnippet = value.getSnippet();
                if (_tmpSnippet != null) {
                    if (_tmpSnippet.getPublishedAt() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _tmpSnippet.getPublishedAt());
                    }
                    if (_tmpSnippet.getChannelId() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmpSnippet.getChannelId());
                    }
                    if (_tmpSnippet.getTitle() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmpSnippet.getTitle());
                    }
                    if (_tmpSnippet.getDescription() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpSnippet.getDescription());
                    }
                    if (_tmpSnippet.getChannelTitle() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _tmpSnippet.getChannelTitle());
                    }
                    if (_tmpSnippet.getPlaylistId() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpSnippet.getPlaylistId());
                    }
                    // Position is bound with bindLong and no null check. So whenever a snippet
                    // exists, column 10 holds a number, and the read side relies on that to tell a
                    // present snippet from a missing one.
                    stmt.bindLong(10, _tmpSnippet.getPosition());
                    // Only the default thumbnail is kept, in columns 11 to 13. A missing
                    // Thumbnails and a Thumbnails with no default both store three NULLs, so the
                    // two cases look the same once stored.
                    final Thumbnails _tmpThumbnails = _tmpSnippet.getThumbnails();
                    if (_tmpThumbnails != null) {
                        final Thumbnail _tmpDefault = _tmpThumbnails.getDefault();
                        if (_tmpDefault != null) {
                            if (_tmpDefault.getUrl() == null) {
                                stmt.bindNull(11);
                            } else {
                                stmt.bindString(11, _tmpDefault.getUrl());
                            }
                            stmt.bindLong(12, _tmpDefault.getWidth());
                            stmt.bindLong(13, _tmpDefault.getHeight());
                        } else {
                            stmt.bindNull(11);
                            stmt.bindNull(12);
                            stmt.bindNull(13);
                        }
                    } else {
                        stmt.bindNull(11);
                        stmt.bindNull(12);
                        stmt.bindNull(13);
                    }
                    // The resource's kind and videoId go to columns 14 and 15. These are separate
                    // from the item's own kind and videoId in columns 1 and 3.
                    final VideoSource _tmpResource = _tmpSnippet.getResource();
                    if (_tmpResource != null) {
                        if (_tmpResource.getKind() == null) {
                            stmt.bindNull(14);
                        } else {
                            stmt.bindString(14, _tmpResource.getKind());
                        }
                        if (_tmpResource.getVideoId() == null) {
                            stmt.bindNull(15);
                        } else {
                            stmt.bindString(15, _tmpResource.getVideoId());
                        }
                    } else {
                        stmt.bindNull(14);
                        stmt.bindNull(15);
                    }
                } else {
                    // A null snippet writes NULL to all twelve snippet columns. On read this
                    // pattern turns back into a null snippet.
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                }
            }
        };
        this.__deletionAdapterOfVideoItem = new EntityDeletionOrUpdateAdapter<VideoItem>(__db) {
            @Override
            public String createQuery() {
                // Matches on videoId only; the other fields of the passed item play no part. A
                // null videoId binds NULL, and `videoId = NULL` is never true in SQL, so no row is
                // deleted.
                return "DELETE FROM `video_item` WHERE `videoId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VideoItem value) {
                if (value.getVideoId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getVideoId());
                }
            }
        };
        this.__updateAdapterOfVideoItem = new EntityDeletionOrUpdateAdapter<VideoItem>(__db) {
            @Override
            public String createQuery() {
                // Sets every column, including videoId itself. Because placeholder 3 and
                // placeholder 16 get the same value, the key of the matched row stays the same.
                return "UPDATE OR ABORT `video_item` SET `kind` = ?,`etag` = ?,`videoId` = ?,`publishedAt` = ?,`channelId` = ?,`title` = ?,`description` = ?,`channelTitle` = ?,`playlistId` = ?,`position` = ?,`url` = ?,`width` = ?,`height` = ?,`resource_kind` = ?,`resource_video_id` = ? WHERE `videoId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VideoItem value) {
                if (value.getKind() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKind());
                }
                if (value.getEtag() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEtag());
                }
                if (value.getVideoId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getVideoId());
                }
                final Snippet _tmpSnippet = value.getSnippet();
                if (_tmpSnippet != null) {
                    if (_tmpSnippet.getPublishedAt() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _tmpSnippet.getPublishedAt());
                    }
                    if (_tmpSnippet.getChannelId() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmpSnippet.getChannelId());
                    }
                    if (_tmpSnippet.getTitle() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmpSnippet.getTitle());
                    }
                    if (_tmpSnippet.getDescription() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpSnippet.getDescription());
                    }
                    if (_tmpSnippet.getChannelTitle() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _tmpSnippet.getChannelTitle());
                    }
                    if (_tmpSnippet.getPlaylistId() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpSnippet.getPlaylistId());
                    }
                    stmt.bindLong(10, _tmpSnippet.getPosition());
                    final Thumbnails _tmpThumbnails = _tmpSnippet.getThumbnails();
                    if (_tmpThumbnails != null) {
                        final Thumbnail _tmpDefault = _tmpThumbnails.getDefault();
                        if (_tmpDefault != null) {
                            if (_tmpDefault.getUrl() == null) {
                                stmt.bindNull(11);
                            } else {
                                stmt.bindString(11, _tmpDefault.getUrl());
                            }
                            stmt.bindLong(12, _tmpDefault.getWidth());
                            stmt.bindLong(13, _tmpDefault.getHeight());
                        } else {
                            stmt.bindNull(11);
                            stmt.bindNull(12);
                            stmt.bindNull(13);
                        }
                    } else {
                        stmt.bindNull(11);
                        stmt.bindNull(12);
                        stmt.bindNull(13);
                    }
                    final VideoSource _tmpResource = _tmpSnippet.getResource();
                    if (_tmpResource != null) {
                        if (_tmpResource.getKind() == null) {
                            stmt.bindNull(14);
                        } else {
                            stmt.bindString(14, _tmpResource.getKind());
                        }
                        if (_tmpResource.getVideoId() == null) {
                            stmt.bindNull(15);
                        } else {
                            stmt.bindString(15, _tmpResource.getVideoId());
                        }
                    } else {
                        stmt.bindNull(14);
                        stmt.bindNull(15);
                    }
                } else {
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                }
                // Placeholder 16 binds the videoId again for the WHERE clause. A null videoId
                // matches no row, so such an update changes nothing.
                if (value.getVideoId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getVideoId());
                }
            }
        };
    }

    @Override
    public Flowable<List<VideoItem>> getVideoItems() {
        final String _sql = "SELECT * FROM video_item";
        // The query object is acquired once here and reused by every re-run of the callable below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only writes to video_item cause a new emission; writes to other tables do not.
        return RxRoom.createFlowable(__db, new String[]{"video_item"}, new Callable<List<VideoItem>>() {
            @Override
            public List<VideoItem> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column indices are looked up by name once per query, so the order of columns
                    // in `SELECT *` does not matter. getColumnIndexOrThrow throws
                    // IllegalArgumentException if a column is absent.
                    final int _cursorIndexOfKind = _cursor.getColumnIndexOrThrow("kind");
                    final int _cursorIndexOfEtag = _cursor.getColumnIndexOrThrow("etag");
                    final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("videoId");
                    final int _cursorIndexOfPublishedAt = _cursor.getColumnIndexOrThrow("publishedAt");
                    final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channelId");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
                    final int _cursorIndexOfChannelTitle = _cursor.getColumnIndexOrThrow("channelTitle");
                    final int _cursorIndexOfPlaylistId = _cursor.getColumnIndexOrThrow("playlistId");
                    final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
                    final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
                    final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
                    final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
                    final int _cursorIndexOfKind_1 = _cursor.getColumnIndexOrThrow("resource_kind");
                    final int _cursorIndexOfVideoId_1 = _cursor.getColumnIndexOrThrow("resource_video_id");
                    // The list is sized to the row count up front, so adding each mapped item does
                    // not need to grow it.
                    final List<VideoItem> _result = new ArrayList<VideoItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final VideoItem _item;
                        final String _tmpKind;
                        _tmpKind = _cursor.getString(_cursorIndexOfKind);
                        final String _tmpEtag;
                        _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
                        final String _tmpVideoId;
                        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                        final Snippet _tmpSnippet;
                        // The snippet is null only when all twelve of its columns are NULL, which
                        // is what a row written with a null snippet looks like. A row written with
                        // any snippet has a number in position. So, for example, a snippet whose
                        // strings and sub-objects were all null still reads back as a Snippet with
                        // null fields and its stored position.
                        if (_cursor.isNull(_cursorIndexOfPublishedAt) && _cursor.isNull(_cursorIndexOfChannelId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfChannelTitle) && _cursor.isNull(_cursorIndexOfPlaylistId) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfKind_1) && _cursor.isNull(_cursorIndexOfVideoId_1)) {
                            _tmpSnippet = null;
                        } else {
                            final String _tmpPublishedAt;
                            _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
                            final String _tmpChannelId;
                            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                            final String _tmpTitle;
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            final String _tmpDescription;
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            final String _tmpChannelTitle;
                            _tmpChannelTitle = _cursor.getString(_cursorIndexOfChannelTitle);
                            final String _tmpPlaylistId;
                            _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
                            final int _tmpPosition;
                            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                            final Thumbnails _tmpThumbnails;
                            // Thumbnails becomes null only when url, width and height are all
                            // NULL. Otherwise a Thumbnails is built around one Thumbnail made from
                            // the three columns. A stored item whose Thumbnails had a null default
                            // therefore reads back as a null Thumbnails.
                            if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight)) {
                                _tmpThumbnails = null;
                            } else {
                                final Thumbnail _tmpDefault;
                                if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight)) {
                                    _tmpDefault = null;
                                } else {
                                    final String _tmpUrl;
                                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                                    final int _tmpWidth;
                                    _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                                    final int _tmpHeight;
                                    _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                                    _tmpDefault = new Thumbnail(_tmpUrl,_tmpWidth,_tmpHeight);
                                }
                                _tmpThumbnails = new Thumbnails(_tmpDefault);
                            }
                            final VideoSource _tmpResource;
                            // A resource is rebuilt when either of its columns holds a value. A
                            // resource whose kind and videoId were both null was stored as two
                            // NULLs and reads back as null.
                            if (_cursor.isNull(_cursorIndexOfKind_1) && _cursor.isNull(_cursorIndexOfVideoId_1)) {
                                _tmpResource = null;
                            } else {
                                final String _tmpKind_1;
                                _tmpKind_1 = _cursor.getString(_cursorIndexOfKind_1);
                                final String _tmpVideoId_1;
                                _tmpVideoId_1 = _cursor.getString(_cursorIndexOfVideoId_1);
                                _tmpResource = new VideoSource(_tmpKind_1,_tmpVideoId_1);
                            }
                            // The Snippet constructor takes its arguments in a different order
                            // from the columns: thumbnails comes after description and before
                            // channelTitle, and position comes before resource.
                            _tmpSnippet = new Snippet(_tmpPublishedAt,_tmpChannelId,_tmpTitle,_tmpDescription,_tmpThumbnails,_tmpChannelTitle,_tmpPlaylistId,_tmpPosition,_tmpResource);
                        }
                        // The item's own kind and videoId come from columns 1 and 3, not from the
                        // resource columns.
                        _item = new VideoItem(_tmpKind,_tmpEtag,_tmpVideoId,_tmpSnippet);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if mapping throws. The query object is not
                    // released here, because later re-runs reuse it.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void deleteVideoItem(VideoItem videoItem) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfVideoItem.handle(videoItem);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertVideoItems(VideoItem... videoItems) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfVideoItem.insert(videoItems);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<VideoItem> getAllVideoItems() {
        final String _sql = "SELECT * FROM video_item";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfKind = _cursor.getColumnIndexOrThrow("kind");
            final int _cursorIndexOfEtag = _cursor.getColumnIndexOrThrow("etag");
            final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("videoId");
            final int _cursorIndexOfPublishedAt = _cursor.getColumnIndexOrThrow("publishedAt");
            final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channelId");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfChannelTitle = _cursor.getColumnIndexOrThrow("channelTitle");
            final int _cursorIndexOfPlaylistId = _cursor.getColumnIndexOrThrow("playlistId");
            final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
            final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
            final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
            final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
            final int _cursorIndexOfKind_1 = _cursor.getColumnIndexOrThrow("resource_kind");
            final int _cursorIndexOfVideoId_1 = _cursor.getColumnIndexOrThrow("resource_video_id");
            // Row mapping here must stay identical to the mapping in getVideoItems. Both apply the
            // same all-NULL rules for snippet, thumbnails and resource.
            final List<VideoItem> _result = new ArrayList<VideoItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final VideoItem _item;
                final String _tmpKind;
                _tmpKind = _cursor.getString(_cursorIndexOfKind);
                final String _tmpEtag;
                _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
                final String _tmpVideoId;
                _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                final Snippet _tmpSnippet;
                // Same rule as in the Flowable variant: all twelve snippet columns must be NULL
                // for the snippet to be null. A stored snippet always has a number in position, so
                // it never passes this test.
                if (_cursor.isNull(_cursorIndexOfPublishedAt) && _cursor.isNull(_cursorIndexOfChannelId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfChannelTitle) && _cursor.isNull(_cursorIndexOfPlaylistId) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfKind_1) && _cursor.isNull(_cursorIndexOfVideoId_1)) {
                    _tmpSnippet = null;
                } else {
                    final String _tmpPublishedAt;
                    _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
                    final String _tmpChannelId;
                    _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                    final String _tmpTitle;
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    final String _tmpDescription;
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    final String _tmpChannelTitle;
                    _tmpChannelTitle = _cursor.getString(_cursorIndexOfChannelTitle);
                    final String _tmpPlaylistId;
                    _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
                    final int _tmpPosition;
                    _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                    final Thumbnails _tmpThumbnails;
                    if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight)) {
                        _tmpThumbnails = null;
                    } else {
                        final Thumbnail _tmpDefault;
                        if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight)) {
                            _tmpDefault = null;
                        } else {
                            final String _tmpUrl;
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                            final int _tmpWidth;
                            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                            final int _tmpHeight;
                            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                            _tmpDefault = new Thumbnail(_tmpUrl,_tmpWidth,_tmpHeight);
                        }
                        _tmpThumbnails = new Thumbnails(_tmpDefault);
                    }
                    final VideoSource _tmpResource;
                    if (_cursor.isNull(_cursorIndexOfKind_1) && _cursor.isNull(_cursorIndexOfVideoId_1)) {
                        _tmpResource = null;
                    } else {
                        final String _tmpKind_1;
                        _tmpKind_1 = _cursor.getString(_cursorIndexOfKind_1);
                        final String _tmpVideoId_1;
                        _tmpVideoId_1 = _cursor.getString(_cursorIndexOfVideoId_1);
                        _tmpResource = new VideoSource(_tmpKind_1,_tmpVideoId_1);
                    }
                    _tmpSnippet = new Snippet(_tmpPublishedAt,_tmpChannelId,_tmpTitle,_tmpDescription,_tmpThumbnails,_tmpChannelTitle,_tmpPlaylistId,_tmpPosition,_tmpResource);
                }
                _item = new VideoItem(_tmpKind,_tmpEtag,_tmpVideoId,_tmpSnippet);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query object is released together in finally, because
            // this one-shot query does not reuse the query object after it returns.
            _cursor.close();
            _statement.release();
        }
    }
}
