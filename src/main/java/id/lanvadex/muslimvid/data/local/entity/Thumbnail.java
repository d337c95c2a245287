/*
 * One thumbnail image as the API describes it: its URL and its width and height in pixels. Gson
 * reads it, and it is Serializable so it can travel inside a VideoItem extra.
 */
package id.lanvadex.muslimvid.data.local.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Thumbnail implements Serializable {

    @SerializedName("url")
    private String url;

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    public Thumbnail(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public final String getUrl() {
        return url;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }
}
