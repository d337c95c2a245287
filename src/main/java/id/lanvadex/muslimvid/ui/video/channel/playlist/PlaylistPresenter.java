/*
 * Loads a channel's playlists a page at a time and drives a PlaylistView. Both entry points go
 * through load, which shows loading, runs the request on the io scheduler and reports back on the
 * ui scheduler, either replacing the shown list or appending to it. The token is null before the
 * first page arrives and after the last page, and loadMorePlaylists then makes no request.
 */
package id.lanvadex.muslimvid.ui.video.channel.playlist;

import id.lanvadex.muslimvid.data.DataManager;
import id.lanvadex.muslimvid.data.response.PlaylistListResponse;
import id.lanvadex.muslimvid.ui.base.BasePresenter;
import id.lanvadex.muslimvid.util.SchedulerProvider;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Pages through a channel's playlists, keeping the token of the next page.
 */
public final class PlaylistPresenter extends BasePresenter<PlaylistView> {

    /**
     * First page: the playlists replace the list.
     */
    public final void loadPlaylists(int maxResults, String channelId) {
        load(dataManager.getPlaylists(maxResults, channelId), false);
    }

    /**
     * Appends the next page; with no next page it only hides loading.
     */
    public final void loadMorePlaylists(int maxResults, String channelId) {
        String currentPageToken = this.pageToken;
        // Null before any page has loaded, or after a page with no nextPageToken, so scrolling at
        // the end of the list just clears the loading state.
        if (currentPageToken == null) {
            PlaylistView view = getView();
            if (view != null) {
                view.hideLoading();
            }
        } else {
            load(dataManager.getMorePlaylists(maxResults, channelId, currentPageToken), true);
        }
    }

    private void load(Observable<PlaylistListResponse> request, final boolean append) {
        // The view may be detached at any time, so each callback fetches it again from getView
        // instead of capturing it here.
        PlaylistView view = getView();
        if (view != null) {
            view.showLoading();
        }
        request.subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(new Consumer<PlaylistListResponse>() {
                    @Override
                    public final void accept(PlaylistListResponse response) {
                        PlaylistView view = PlaylistPresenter.this.getView();
                        if (view != null) {
                            // The token is stored only while a view is attached. For example,
                            // after a first page whose nextPageToken is set, the next
                            // loadMorePlaylists call requests that page.
                            pageToken = response.getNextPageToken();
                            view.hideLoading();
                            if (append) {
                                view.appendVideos(response.getItems());
                            } else {
                                view.showVideos(response.getItems());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A failure keeps pageToken, so the same page can be asked for again.
                    @Override
                    public final void accept(Throwable error) {
                        PlaylistView view = PlaylistPresenter.this.getView();
                        if (view != null) {
                            view.hideLoading();
                            view.showError(error);
                        }
                    }
                });
    }

    private String pageToken;

    private final DataManager dataManager;

    private final SchedulerProvider schedulers;

    public PlaylistPresenter(DataManager dataManager, SchedulerProvider schedulers) {
        this.dataManager = dataManager;
        this.schedulers = schedulers;
    }
}
