/*
 * Wraps the favourites DAO and the video API behind one object. Favourite reads and writes go to
 * Room, and every remote read goes to VideoApi with the stored API key appended. The favourite
 * checks share findFavorite, which scans the whole table for a matching video id. Remote calls
 * return Retrofit Observables and favourite queries return Singles built with fromCallable, so
 * nothing runs until a caller subscribes, and the caller picks the thread. deleteFavorite is the
 * one method that subscribes, and so starts its work, by itself.
 */
package id.lanvadex.muslimvid.data;

import java.util.List;
import java.util.concurrent.Callable;

import id.lanvadex.muslimvid.data.local.dao.VideoDao;
import id.lanvadex.muslimvid.data.local.entity.VideoItem;
import id.lanvadex.muslimvid.data.remote.VideoApi;
import id.lanvadex.muslimvid.data.response.PlaylistListResponse;
import id.lanvadex.muslimvid.data.response.VideoChannelListResponse;
import id.lanvadex.muslimvid.data.response.VideoListResponse;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * The one source of the app's data: favourites from the database, the rest from the video API.
 */
public final class DataManager {

    private final VideoDao videoDao;

    private final VideoApi api;

    /**
     * Sent as the key query parameter on every API call below; it comes from a string resource
     * read in MuslimVidApp.
     */
    private final String apiKey;

    public DataManager(VideoDao videoDao, VideoApi api, String apiKey) {
        this.videoDao = videoDao;
        this.api = api;
        this.apiKey = apiKey;
    }

    public final Flowable<List<VideoItem>> getFavoriteVideos() {
        return videoDao.getVideoItems();
    }

    /**
     * Runs on the io scheduler by itself, since callers on the main thread do not wait for it.
     */
    public final void deleteFavorite(final VideoItem videoItem) {
        Completable.fromAction(new Action() {
            @Override
            public void run() {
                videoDao.deleteVideoItem(videoItem);
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Emits whether the video is stored as a favourite; subscribe off the main thread.
     */
    public final Single<Boolean> isFavorite(final VideoItem videoItem) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findFavorite(videoItem) != null;
            }
        });
    }

    /**
     * Stores the video when it is not a favourite and removes it when it is; emits the new state.
     */
    public final Single<Boolean> toggleFavorite(final VideoItem videoItem) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The row read back from the table is the one deleted, not the argument. For
                // example, an item taken from an API list that has the same video id as a stored
                // row removes that stored row.
                VideoItem stored = findFavorite(videoItem);
                if (stored != null) {
                    videoDao.deleteVideoItem(stored);
                    return false;
                }
                videoDao.insertVideoItems(videoItem);
                return true;
            }
        });
    }

    private VideoItem findFavorite(VideoItem videoItem) {
        // Loads every stored row and compares ids, so the cost grows with the number of favourites
        // and the first row with an equal videoId wins. Each stored row's getVideoId() must be
        // non-null for the equals call to work.
        for (VideoItem stored : videoDao.getAllVideoItems()) {
            if (stored.getVideoId().equals(videoItem.getVideoId())) {
                return stored;
            }
        }
        return null;
    }

    public final Observable<VideoChannelListResponse> getChannel(String channelId) {
        return api.getChannel(channelId, apiKey);
    }

    public final Observable<PlaylistListResponse> getPlaylists(int maxResults, String channelId) {
        // Passing null lets Retrofit drop the pageToken query parameter; getMorePlaylists differs
        // only in passing the caller's token.
        return api.getPlaylists(channelId, maxResults, null, apiKey);
    }

    public final Observable<PlaylistListResponse> getMorePlaylists(int maxResults, String channelId, String pageToken) {
        return api.getPlaylists(channelId, maxResults, pageToken, apiKey);
    }

    public final Observable<VideoListResponse> getPlaylistVideos(int maxResults, String playlistId) {
        return api.getPlaylistVideos(playlistId, maxResults, null, apiKey);
    }

    public final Observable<VideoListResponse> getMorePlaylistVideos(int maxResults, String playlistId, String pageToken) {
        return api.getPlaylistVideos(playlistId, maxResults, pageToken, apiKey);
    }

    /**
     * Unlike in the playlist methods, the channel id comes before maxResults here, and callers
     * must keep that order.
     */
    public final Observable<VideoListResponse> getChannelVideos(String channelId, int maxResults) {
        return api.getChannelVideos(channelId, maxResults, null, apiKey);
    }

    public final Observable<VideoListResponse> getMoreChannelVideos(String channelId, int maxResults, String pageToken) {
        return api.getChannelVideos(channelId, maxResults, pageToken, apiKey);
    }
}
