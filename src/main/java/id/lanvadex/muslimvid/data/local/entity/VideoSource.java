/*
 * Gson reads the resourceId object of a snippet into this pair of kind and video id; it is
 * Serializable so it travels with the Snippet that holds it.
 */
package id.lanvadex.muslimvid.data.local.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The video a playlist item points at.
 */
public final class VideoSource implements Serializable {

    @SerializedName("kind")
    private String kind;

    @SerializedName("videoId")
    private String videoId;

    public VideoSource(String kind, String videoId) {
        this.kind = kind;
        this.videoId = videoId;
    }

    public final String getKind() {
        return kind;
    }

    public final String getVideoId() {
        return videoId;
    }
}
