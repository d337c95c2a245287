/*
 * Shows favorite videos in a RecyclerView, one item_favorite_video row per entry, with no header
 * or footer. Each bind passes the row's VideoItem and both current listeners to
 * FavoriteViewHolder. A listener set after a row is bound reaches that row only when it is bound
 * again.
 */
package id.lanvadex.muslimvid.ui.video.favorite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import id.lanvadex.muslimvid.R;
import id.lanvadex.muslimvid.data.local.entity.VideoItem;
import id.lanvadex.muslimvid.util.OnVideoClickListener;
import id.lanvadex.muslimvid.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteVideoAdapter extends RecyclerView.Adapter<FavoriteViewHolder> {

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = ViewUtils.inflate(parent, R.layout.item_favorite_video, false);
        return new FavoriteViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, int position) {
        VideoItem videoItem = videos.get(position);
        holder.bind(videoItem, onItemClickListener, onDeleteFavoriteListener);
    }

    /**
     * Ids are plain positions, as the fragment turns stable ids on.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public final List<VideoItem> getVideos() {
        return videos;
    }

    /**
     * Keeps the given list itself rather than a copy, so getVideos returns that same object, and
     * later changes to it show on the next notify.
     */
    public final void setVideos(List<VideoItem> newListVideo) {
        videos = newListVideo;
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(OnVideoClickListener<? super VideoItem> onVideoClickListener) {
        this.onItemClickListener = onVideoClickListener;
    }

    public final void setOnDeleteFavoriteListener(OnVideoClickListener<? super VideoItem> onVideoClickListener) {
        this.onDeleteFavoriteListener = onVideoClickListener;
    }

    private List<VideoItem> videos = new ArrayList<>();

    /**
     * Public, so it can be assigned directly as well as through the setter; either way only rows
     * bound afterwards get the change.
     */
    public OnVideoClickListener<? super VideoItem> onItemClickListener;

    public OnVideoClickListener<? super VideoItem> onDeleteFavoriteListener;
}
