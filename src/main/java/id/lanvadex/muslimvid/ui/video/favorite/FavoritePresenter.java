/*
 * Loads the stored favorite videos into a FavoriteView and deletes single favorites. loadFavorites
 * shows the loading state, cancels the subscription held in favorites, then subscribes to the
 * favorites stream from DataManager. It sends each emitted list, or the error, to the view after
 * hiding loading. deleteVideo writes the removal and then calls loadFavorites, and stopLoading
 * cancels the held subscription.
 */
package id.lanvadex.muslimvid.ui.video.favorite;

import id.lanvadex.muslimvid.data.DataManager;
import id.lanvadex.muslimvid.data.local.entity.VideoItem;
import id.lanvadex.muslimvid.ui.base.BasePresenter;
import id.lanvadex.muslimvid.util.SchedulerProvider;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class FavoritePresenter extends BasePresenter<FavoriteView> {

    public final void loadFavorites() {
        FavoriteView view = getView();
        if (view != null) {
            view.showLoading();
        }

        // The source is subscribed on the io scheduler and observed on the ui one before anyone
        // subscribes. It emits again after each write and never ends, so this load replaces the
        // running one.
        stopLoading();
        favorites = dataManager.getFavoriteVideos()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(new Consumer<List<VideoItem>>() {
                    @Override
                    public final void accept(List<VideoItem> result) {
                        // The view is fetched again when the result arrives rather than reused
                        // from the start of the load, so a view detached in between is not called.
                        FavoriteView view = FavoritePresenter.this.getView();
                        if (view != null) {
                            view.hideLoading();
                            view.showVideos(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable error) {
                        FavoriteView view = FavoritePresenter.this.getView();
                        if (view != null) {
                            view.hideLoading();
                            view.showError(error);
                        }
                    }
                });
    }

    /**
     * Stops the running load; the view calls it when it goes.
     */
    public final void stopLoading() {
        if (favorites != null) {
            favorites.dispose();
        }
    }

    /**
     * Deletes first, then starts a fresh load, so the view shows loading again until the next list
     * arrives.
     */
    public final void deleteVideo(VideoItem videoItem) {
        dataManager.deleteFavorite(videoItem);
        loadFavorites();
    }

    /**
     * Null until the first load; disposing it a second time, as stopLoading may do, has no further
     * effect in RxJava.
     */
    private Disposable favorites;

    private final DataManager dataManager;

    private final SchedulerProvider schedulers;

    public FavoritePresenter(DataManager dataManager, SchedulerProvider schedulers) {
        this.dataManager = dataManager;
        this.schedulers = schedulers;
    }
}
