package id.lanvadex.muslimvid.data.local.dao;

import java.util.List;

import id.lanvadex.muslimvid.data.local.entity.VideoItem;
import io.reactivex.Flowable;

/**
 * The favourite videos; VideoDaoImpl is Room's code for it.
 */
public interface VideoDao {

    /**
     * Emits the whole table, and again after each write.
     */
    Flowable<List<VideoItem>> getVideoItems();

    void deleteVideoItem(VideoItem videoItem);

    void insertVideoItems(VideoItem... videoItems);

    List<VideoItem> getAllVideoItems();
}
