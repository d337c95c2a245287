/*
 * Callbacks the favorites presenter drives: loading is shown and hidden around each load, then the
 * view gets either the video list or the error.
 */
package id.lanvadex.muslimvid.ui.video.favorite;

import id.lanvadex.muslimvid.data.local.entity.VideoItem;
import id.lanvadex.muslimvid.ui.base.BaseView;

import java.util.List;

public interface FavoriteView extends BaseView<VideoItem> {

    void showLoading();

    void hideLoading();

    void showError(Throwable exception);

    void showVideos(List<VideoItem> videoItems);
}
