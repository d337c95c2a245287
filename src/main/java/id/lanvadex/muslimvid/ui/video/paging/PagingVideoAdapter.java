/*
 * Lists videos in a RecyclerView, with one loading footer after the last video. The footer exists
 * only while setLoading(true) is in effect and the list is non-empty; item count, view type and id
 * all follow from the same isFooterPosition check. setVideos replaces the contents of the
 * adapter's own list, appendVideos adds to its end with a range-insert notification, and
 * setLoading redraws every row to add or drop the footer.
 */
package id.lanvadex.muslimvid.ui.video.paging;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import id.lanvadex.muslimvid.R;
import id.lanvadex.muslimvid.data.local.entity.VideoItem;
import id.lanvadex.muslimvid.util.OnVideoClickListener;
import id.lanvadex.muslimvid.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class PagingVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public int getItemViewType(int position) {
        // For example, 10 videos while loading give 11 rows, and only position 10 gets the footer
        // type.
        return isFooterPosition(position) ? FOOTER_TYPE : ITEM_TYPE;
    }

    @Override
    public long getItemId(int position) {
        return isFooterPosition(position) ? -1 : position;
    }

    @Override
    public int getItemCount() {
        if (videos.size() == 0) {
            return 0;
        }
        // one extra row for the loading footer
        return isLoading ? videos.size() + 1 : videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == ITEM_TYPE ?
                new VideoViewHolder(
                        ViewUtils.inflate(parent, R.layout.item_video, false)) :
                new FooterViewHolder(
                        ViewUtils.inflate(parent, R.layout.item_footer_loading, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type chose the holder, so a VideoViewHolder here always sits at a position
        // inside the video list.
        if (holder instanceof VideoViewHolder) {
            VideoItem videoItem = videos.get(position);
            ((VideoViewHolder) holder).bind(videoItem, onItemClickListener);
        } else {
            ((FooterViewHolder) holder).showProgress(isLoading);
        }
    }

    public final void setOnItemClickListener(OnVideoClickListener<? super VideoItem> onVideoClickListener) {
        this.onItemClickListener = onVideoClickListener;
    }

    public final List<VideoItem> getVideos() {
        return videos;
    }

    /**
     * Copies into the existing list instead of keeping the caller's, so the list returned by
     * getVideos stays the same object across calls.
     */
    public final void setVideos(List<VideoItem> newVideoList) {
        videos.clear();
        videos.addAll(newVideoList);
        notifyDataSetChanged();
    }

    public final void appendVideos(List<VideoItem> newVideoList) {
        // Index of the last item before appending. For example, 10 items plus 5 new notify 5 rows
        // inserted from position 10; an empty list gives -1.
        int lastPosition = videos.size() - 1;
        videos.addAll(newVideoList);
        notifyItemRangeInserted(lastPosition + 1, newVideoList.size());
    }

    private final boolean isFooterPosition(int position) {
        return position != 0 && position == getItemCount() - 1 && isLoading;
    }

    /**
     * notifyDataSetChanged redraws all rows, which adds or removes the footer row that
     * getItemCount counts.
     */
    public final void setLoading(boolean loading) {
        isLoading = loading;
        notifyDataSetChanged();
    }

    private boolean isLoading;

    private final int ITEM_TYPE = 1;

    private final int FOOTER_TYPE = 2;

    public OnVideoClickListener<? super VideoItem> onItemClickListener;

    private List<VideoItem> videos = new ArrayList<>();
}
