/*
 * BaseActivity builds one of these per activity, and fragments call inject with themselves. Every
 * inject call creates a fresh presenter and adapter, so no two fragment instances share list or
 * paging state. All the presenters it makes share one SchedulerProvider and the DataManager that
 * the activity passes in.
 */
package id.lanvadex.muslimvid.ui.base;

import id.lanvadex.muslimvid.ads.AdsHelper;
import id.lanvadex.muslimvid.data.DataManager;
import id.lanvadex.muslimvid.ui.video.channel.playlist.PlaylistAdapter;
import id.lanvadex.muslimvid.ui.video.channel.playlist.PlaylistFragment;
import id.lanvadex.muslimvid.ui.video.channel.playlist.PlaylistPresenter;
import id.lanvadex.muslimvid.ui.video.favorite.FavoritePresenter;
import id.lanvadex.muslimvid.ui.video.favorite.FavoriteVideoAdapter;
import id.lanvadex.muslimvid.ui.video.favorite.FavoriteVideoBinder;
import id.lanvadex.muslimvid.ui.video.favorite.FavoriteVideoFragment;
import id.lanvadex.muslimvid.ui.video.paging.PagingPresenter;
import id.lanvadex.muslimvid.ui.video.paging.PagingVideoAdapter;
import id.lanvadex.muslimvid.ui.video.paging.PagingVideoBinder;
import id.lanvadex.muslimvid.ui.video.paging.PagingVideoFragment;
import id.lanvadex.muslimvid.util.SchedulerProvider;

/**
 * Gives each fragment a new presenter and adapter of its own.
 */
public final class ActivityComponent {

    private final DataManager dataManager;

    private final SchedulerProvider schedulers = new SchedulerProvider();

    public ActivityComponent(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public final void inject(PlaylistFragment fragment) {
        // PlaylistFragment takes its presenter and adapter through its own setters, whereas the
        // other two fragments get theirs through their binder classes.
        fragment.setPresenter(new PlaylistPresenter(dataManager, schedulers));
        fragment.setPlaylistAdapter(new PlaylistAdapter());
    }

    public final void inject(FavoriteVideoFragment fragment) {
        FavoriteVideoBinder.setPresenter(fragment, new FavoritePresenter(dataManager, schedulers));
        FavoriteVideoBinder.setAdapter(fragment, new FavoriteVideoAdapter());
    }

    public final void inject(PagingVideoFragment fragment) {
        // A new AdsHelper per paging fragment means that calling its release clears only the
        // callbacks posted through that one instance.
        PagingVideoBinder.setPresenter(fragment, new PagingPresenter(dataManager, new AdsHelper(), schedulers));
        PagingVideoBinder.setAdapter(fragment, new PagingVideoAdapter());
    }
}
