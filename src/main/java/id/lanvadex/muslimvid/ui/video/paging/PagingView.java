/*
 * Callbacks the paging presenter drives: loading on and off, then a first page through showVideos,
 * later pages through appendVideos, or an error.
 */
package id.lanvadex.muslimvid.ui.video.paging;

import id.lanvadex.muslimvid.data.local.entity.VideoItem;
import id.lanvadex.muslimvid.ui.base.BaseView;

import java.util.List;

public interface PagingView extends BaseView<VideoItem> {

    void showLoading();

    void hideLoading();

    void showError(Throwable exception);

    void showVideos(List<VideoItem> videoItems);

    void appendVideos(List<VideoItem> videoItems);
}
