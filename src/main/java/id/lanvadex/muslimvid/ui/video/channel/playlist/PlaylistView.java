/*
 * The screen that PlaylistPresenter drives: each request is bracketed by showLoading and
 * hideLoading, followed by either the items or the error.
 */
package id.lanvadex.muslimvid.ui.video.channel.playlist;

import id.lanvadex.muslimvid.data.response.VideoResponse;
import id.lanvadex.muslimvid.ui.base.BaseView;

import java.util.List;

public interface PlaylistView extends BaseView<VideoResponse> {

    void showLoading();

    void hideLoading();

    void showError(Throwable exception);

    void showVideos(List<VideoResponse> videoItems);

    /**
     * Adds to the shown list, whereas showVideos replaces it.
     */
    void appendVideos(List<VideoResponse> videoItems);
}
