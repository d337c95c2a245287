/*
 * Fills one favorite row from a VideoItem with its thumbnail, title and channel title, and adds
 * two click targets. A tap on the row passes the item to the item listener, and a tap on the
 * cbVideoFavorite view passes it to the delete listener.
 */
package id.lanvadex.muslimvid.ui.video.favorite;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import id.lanvadex.muslimvid.R;
import id.lanvadex.muslimvid.data.local.entity.VideoItem;
import id.lanvadex.muslimvid.util.OnVideoClickListener;
import id.lanvadex.muslimvid.util.ViewUtils;

public final class FavoriteViewHolder extends RecyclerView.ViewHolder {

    public FavoriteViewHolder(View itemView) {
        super(itemView);
    }

    public final void bind(VideoItem videoItem, OnVideoClickListener<? super VideoItem> onItemClickListener,
                           OnVideoClickListener<? super VideoItem> onDeleteFavoriteListener) {
        // Snippet, thumbnails and default must all be non-null, or this bind throws.
        AppCompatImageView ivVideoThumbnail = itemView.findViewById(R.id.ivVideoThumbnail);
        ViewUtils.loadImage(ivVideoThumbnail, videoItem.getSnippet().getThumbnails().getDefault().getUrl(), false);

        AppCompatTextView tvVideoTitle = itemView.findViewById(R.id.tvVideoTitle);
        tvVideoTitle.setText(videoItem.getSnippet().getTitle());

        AppCompatTextView lectureView = itemView.findViewById(R.id.tvVideoLecture);
        lectureView.setText(videoItem.getSnippet().getChannelTitle());

        // A null listener sets nothing, so a recycled row keeps the click listener from its
        // earlier bind, still holding the earlier item.
        if (onItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The anonymous listener captures videoItem, so each bind replaces the row
                    // listener with one for the item just bound.
                    onItemClickListener.onItemClick(videoItem);
                }
            });
        }

        // Only the cbVideoFavorite view gets this listener; the rest of the row still goes to the
        // item listener.
        if (onDeleteFavoriteListener != null) {
            itemView.findViewById(R.id.cbVideoFavorite)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            onDeleteFavoriteListener.onItemClick(videoItem);
                        }
                    });
        }
    }
}
