/*
 * Holds the playlist list itself and shows one row per playlist. getItemViewType and getItemId
 * treat the position equal to the list size as the footer. Callers replace the list with
 * setVideos, append pages with addVideos and switch the footer on and off with setLoading.
 */
package id.lanvadex.muslimvid.ui.video.channel.playlist;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import id.lanvadex.muslimvid.R;
import id.lanvadex.muslimvid.data.response.VideoResponse;
import id.lanvadex.muslimvid.ui.video.paging.FooterViewHolder;
import id.lanvadex.muslimvid.util.OnVideoClickListener;
import id.lanvadex.muslimvid.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Playlist rows (thumbnail and title) plus a trailing loading footer while a page loads.
 */
public final class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE = 1;

    private static final int FOOTER_TYPE = 2;

    private final List<VideoResponse> videos = new ArrayList<>();

    private boolean isLoading;

    private OnVideoClickListener<? super VideoResponse> onItemClickListener;

    @Override
    public int getItemViewType(int position) {
        // This position is reached only when getItemCount has added the footer. For example, with
        // 10 playlists and loading on, positions 0 to 9 are rows and position 10 is the footer.
        return position == videos.size() ? FOOTER_TYPE : ITEM_TYPE;
    }

    /**
     * The footer has no id.
     */
    @Override
    public long getItemId(int position) {
        // Row ids equal their positions, so they stay stable across appends, which only add
        // positions at the end, but setVideos renumbers every row.
        return position == videos.size() ? RecyclerView.NO_ID : position;
    }

    @Override
    public int getItemCount() {
        // An empty list gets no footer even while loading, so the first load adds no row here.
        return isLoading && !videos.isEmpty() ? videos.size() + 1 : videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_TYPE) {
            return new FooterViewHolder(ViewUtils.inflate(parent, R.layout.item_footer_loading, false));
        }
        View itemView = ViewUtils.inflate(parent, R.layout.item_video, false);
        // Playlist rows reuse the video row layout, with its lecture line hidden.
        ViewUtils.hide(itemView.findViewById(R.id.tvVideoLecture));
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).showProgress(isLoading);
            return;
        }
        final VideoResponse playlist = videos.get(position);
        View itemView = holder.itemView;
        AppCompatImageView thumbnail = itemView.findViewById(R.id.ivVideoThumbnail);
        ViewUtils.loadImage(thumbnail, playlist.getSnippet().getThumbnails().getDefault().getUrl(), false);
        ((AppCompatTextView) itemView.findViewById(R.id.tvVideoTitle)).setText(playlist.getSnippet().getTitle());
        // The listener is read when the row is clicked, not when it is bound, so a listener set
        // after binding still gets the click; with no listener set, the click does nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(playlist);
                }
            }
        });
    }

    public final void setOnItemClickListener(OnVideoClickListener<? super VideoResponse> onVideoClickListener) {
        this.onItemClickListener = onVideoClickListener;
    }

    public final List<VideoResponse> getVideos() {
        return videos;
    }

    public final void setVideos(List<VideoResponse> newList) {
        videos.clear();
        videos.addAll(newList);
        notifyDataSetChanged();
    }

    public final void addVideos(List<VideoResponse> newList) {
        // Inserts at the old end. With 10 rows and 10 new ones, positions 10 to 19 are announced
        // as inserted.
        int start = videos.size();
        videos.addAll(newList);
        notifyItemRangeInserted(start, newList.size());
    }

    public final void setLoading(boolean loading) {
        isLoading = loading;
        notifyDataSetChanged();
    }
}
