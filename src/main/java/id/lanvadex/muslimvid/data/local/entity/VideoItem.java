package id.lanvadex.muslimvid.data.local.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A video as the API lists it and as the video_item table stores it; Serializable so that it
 * travels in an Intent.
 */
public final class VideoItem implements Serializable {

    @SerializedName("kind")
    private String kind;

    @SerializedName("etag")
    private String etag;

    @SerializedName("id")
    private String videoId;

    @SerializedName("snippet")
    private Snippet snippet;

    public VideoItem(String kind, String etag, String videoId, Snippet snippet) {
        this.kind = kind;
        this.etag = etag;
        this.videoId = videoId;
        this.snippet = snippet;
    }

    public final String getKind() {
        return kind;
    }

    public final String getEtag() {
        return etag;
    }

    public final String getVideoId() {
        return videoId;
    }

    public final Snippet getSnippet() {
        return snippet;
    }
}
