package id.lanvadex.muslimvid.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a channel's playlists. nextPageToken is null on the last page.
 */
public final class PlaylistListResponse {

    @SerializedName("kind")
    private String kind;

    @SerializedName("etag")
    private String etag;

    @SerializedName("nextPageToken")
    private String nextPageToken;

    @SerializedName("items")
    private List<VideoResponse> items;

    public final String getNextPageToken() {
        return nextPageToken;
    }

    public final List<VideoResponse> getItems() {
        return items;
    }
}
