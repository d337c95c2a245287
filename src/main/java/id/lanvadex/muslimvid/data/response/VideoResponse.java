package id.lanvadex.muslimvid.data.response;

import com.google.gson.annotations.SerializedName;

import id.lanvadex.muslimvid.data.local.entity.Snippet;

/**
 * A playlist of a channel, as the API lists it.
 */
public final class VideoResponse {

    @SerializedName("id")
    private String id;

    @SerializedName("snippet")
    private Snippet snippet;

    public final String getId() {
        return id;
    }

    public final Snippet getSnippet() {
        return snippet;
    }
}
