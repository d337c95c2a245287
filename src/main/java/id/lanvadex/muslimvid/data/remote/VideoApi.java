/*
 * Declares the four GET requests that Retrofit turns into calls against the base URL set in
 * MuslimVidApp. Each one adds the key query parameter. Through the RxJava2 adapter, each returns
 * an Observable that sends the request on subscription and emits the Gson-parsed body once.
 */
package id.lanvadex.muslimvid.data.remote;

import id.lanvadex.muslimvid.data.response.PlaylistListResponse;
import id.lanvadex.muslimvid.data.response.VideoChannelListResponse;
import id.lanvadex.muslimvid.data.response.VideoListResponse;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The video API's endpoints that the app reads. A null pageToken asks for the first page.
 */
public interface VideoApi {

    @GET("channels?part=snippet")
    Observable<VideoChannelListResponse> getChannel(@Query("id") String channelId, @Query("key") String key);

    @GET("playlists?part=snippet")
    Observable<PlaylistListResponse> getPlaylists(@Query("channelId") String channelId, @Query("maxResults") int maxResults,
                                                  @Query("pageToken") String pageToken, @Query("key") String key);

    @GET("playlistItems?part=snippet")
    Observable<VideoListResponse> getPlaylistVideos(@Query("playlistId") String playlistId, @Query("maxResults") int maxResults,
                                                    @Query("pageToken") String pageToken, @Query("key") String key);

    /**
     * This endpoint serves the channel video pages, reached through getChannelVideos in
     * DataManager.
     */
    @GET("search?part=snippet&type=video")
    Observable<VideoListResponse> getChannelVideos(@Query("channelId") String channelId, @Query("maxResults") int maxResults,
                                                   @Query("pageToken") String pageToken, @Query("key") String key);
}
