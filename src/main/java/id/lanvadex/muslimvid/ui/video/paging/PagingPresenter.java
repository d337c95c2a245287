/*
 * Loads pages of videos for either a playlist or a channel and passes them to a PagingView, and
 * forwards interstitial ad calls to AdsHelper. A first load replaces the shown list and stores the
 * next-page token. A loadMore call sends that token, appends the returned items and stores the
 * following token. The token is one field shared by playlist and channel loads, so a loadMore call
 * uses whatever token the latest stored response of either kind left. Each request runs on the io
 * scheduler and reports on the ui scheduler, with loading hidden before the items or the error
 * reach the view.
 */
package id.lanvadex.muslimvid.ui.video.paging;

import android.content.Context;

import id.lanvadex.muslimvid.ads.AdsHelper;
import id.lanvadex.muslimvid.data.DataManager;
import id.lanvadex.muslimvid.data.response.VideoListResponse;
import id.lanvadex.muslimvid.ui.base.BasePresenter;
import id.lanvadex.muslimvid.util.SchedulerProvider;
import io.reactivex.functions.Consumer;

public final class PagingPresenter extends BasePresenter<PagingView> {

    /**
     * Shows loading before the request; each callback fetches the view again when it fires, so
     * nothing is sent to a view that has gone.
     */
    public final void loadPlaylistVideos(int maxResults, String playlistId) {
        PagingView view = getView();
        if (view != null) {
            view.showLoading();
        }
        dataManager.getPlaylistVideos(maxResults, playlistId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(new Consumer<VideoListResponse>() {
                    @Override
                    public final void accept(VideoListResponse response) {
                        PagingView view = PagingPresenter.this.getView();
                        if (view != null) {
                            // The token is stored only while a view is attached, so a response
                            // arriving after detach leaves the previous token in place. A null
                            // next token makes later loadMore calls do nothing but hide loading.
                            pageToken = response.getNextPageToken();
                            view.hideLoading();
                            view.showVideos(response.getItems());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable error) {
                        PagingView view = PagingPresenter.this.getView();
                        if (view != null) {
                            view.hideLoading();
                            view.showError(error);
                        }
                    }
                });
    }

    public final void loadChannelVideos(int maxResults, String channelId) {
        PagingView view = getView();
        if (view != null) {
            view.showLoading();
        }
        // The DataManager call takes the channel id before maxResults, the reverse of the playlist
        // call.
        dataManager.getChannelVideos(channelId, maxResults)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(new Consumer<VideoListResponse>() {
                    @Override
                    public final void accept(VideoListResponse response) {
                        PagingView view = PagingPresenter.this.getView();
                        if (view != null) {
                            pageToken = response.getNextPageToken();
                            view.hideLoading();
                            view.showVideos(response.getItems());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable error) {
                        PagingView view = PagingPresenter.this.getView();
                        if (view != null) {
                            view.hideLoading();
                            view.showError(error);
                        }
                    }
                });
    }

    public final void loadMorePlaylistVideos(int maxResults, String playlistId) {
        // A null or empty stored token hides the loading state before the request check below.
        if (pageToken == null || pageToken.length() == 0) {
            PagingView view = getView();
            if (view != null) {
                view.hideLoading();
            }
        }

        String currentPageToken = this.pageToken;
        // The field is read once into a local; only a non-null token starts a request, which sends
        // that token and later replaces the field with the response's next token.
        if (currentPageToken != null) {
            PagingView view = getView();
            if (view != null) {
                view.showLoading();
            }
            dataManager.getMorePlaylistVideos(maxResults, playlistId, currentPageToken)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribe(new Consumer<VideoListResponse>() {
                        @Override
                        public final void accept(VideoListResponse response) {
                            PagingView view = PagingPresenter.this.getView();
                            if (view != null) {
                                // Items are appended, not replaced, and the stored token moves one
                                // page forward. For example, after a first load stores token A,
                                // this call sends A; if the response carries B, the next call
                                // sends B. A failed request keeps A, so the same page can be
                                // requested again.
                                pageToken = response.getNextPageToken();
                                view.hideLoading();
                                view.appendVideos(response.getItems());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable error) {
                            PagingView view = PagingPresenter.this.getView();
                            if (view != null) {
                                view.hideLoading();
                                view.showError(error);
                            }
                        }
                    });
        }
    }


    /**
     * Same steps as loadMorePlaylistVideos, with the channel id first in the DataManager call.
     */
    public final void loadMoreChannelVideos(int maxResults, String channelId) {
        if (pageToken == null || pageToken.length() == 0) {
            PagingView view = getView();
            if (view != null) {
                view.hideLoading();
            }
        }

        String currentPageToken = this.pageToken;
        if (currentPageToken != null) {
            PagingView view = getView();
            if (view != null) {
                view.showLoading();
            }
            dataManager.getMoreChannelVideos(channelId, maxResults, currentPageToken)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribe(new Consumer<VideoListResponse>() {
                        @Override
                        public final void accept(VideoListResponse response) {
                            PagingView view = PagingPresenter.this.getView();
                            if (view != null) {
                                pageToken = response.getNextPageToken();
                                view.hideLoading();
                                view.appendVideos(response.getItems());
                            }
                        }
                    }, new Consumer<Throwable>() {

                        @Override
                        public final void accept(Throwable error) {
                            PagingView view = PagingPresenter.this.getView();
                            if (view != null) {
                                view.hideLoading();
                                view.showError(error);
                            }
                        }
                    });
        }
    }

    /**
     * Passes the context and listener straight to AdsHelper; the presenter keeps no ad state of
     * its own.
     */
    public final void showInterstitialAd(Context context, AdsHelper.AdsListener interstitialAdsListener) {
        adsHelper.showInterstitialAd(context, interstitialAdsListener);
    }

    public final void releaseAds() {
        adsHelper.release();
    }

    /**
     * Next-page token from the latest successful response of either load kind that arrived while a
     * view was attached; null before the first such response.
     */
    private String pageToken;

    private final DataManager dataManager;

    private final AdsHelper adsHelper;

    private final SchedulerProvider schedulers;

    public PagingPresenter(DataManager dataManager, AdsHelper adsHelper, SchedulerProvider schedulers) {
        this.dataManager = dataManager;
        this.adsHelper = adsHelper;
        this.schedulers = schedulers;
    }
}
