/*
 * Reads the VideoItem passed in the Intent, fills the detail views from its snippet, and shows the
 * video's favourite state on a button. The button's label comes from a Single run on the io
 * scheduler, isFavorite at start and toggleFavorite on each click, with both answered on the ui
 * scheduler. Every subscription goes into one CompositeDisposable, which is cleared in onDestroy
 * so no answer reaches a destroyed activity.
 */
package id.lanvadex.muslimvid.ui.video.detail_video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import id.lanvadex.muslimvid.R
import id.lanvadex.muslimvid.data.local.entity.VideoItem
import id.lanvadex.muslimvid.ui.base.BaseActivity
import id.lanvadex.muslimvid.util.SchedulerProvider
import id.lanvadex.muslimvid.util.loadImage
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_video_detail.*

/**
 * One video's thumbnail, title, channel and description, with a button that adds it to the
 * favourites or removes it.
 */
class VideoDetailActivity : BaseActivity() {

    companion object launcher {
        private const val EXTRA_VIDEO = "extra_video"

        /**
         * The video travels as a Serializable extra under EXTRA_VIDEO, which onCreate reads back
         * and casts; starting this activity any other way makes that cast fail.
         */
        fun start(context: Context, videoItem: VideoItem) {
            context.startActivity(Intent(context, VideoDetailActivity::class.java).putExtra(EXTRA_VIDEO, videoItem))
        }
    }

    private val schedulers = SchedulerProvider()
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_detail)
        val video = intent.getSerializableExtra(EXTRA_VIDEO) as VideoItem
        val snippet = video.snippet
        title = snippet.title
        // Thumbnails and its default entry may be null, so the safe-call chain passes a null URL
        // to loadImage instead of throwing.
        ivDetailThumbnail.loadImage(snippet.thumbnails?.default?.url)
        tvDetailTitle.text = snippet.title
        tvDetailChannel.text = snippet.channelTitle
        tvDetailDescription.text = snippet.description

        showFavorite(getDataManager().isFavorite(video))
        btnFavorite.setOnClickListener { showFavorite(getDataManager().toggleFavorite(video)) }
    }

    // The button waits, disabled, for the database's answer.
    private fun showFavorite(state: Single<Boolean>) {
        btnFavorite.isEnabled = false
        disposables.add(state.subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe({ favorite ->
            btnFavorite.setText(if (favorite) R.string.remove_favorite else R.string.add_favorite)
            btnFavorite.isEnabled = true
        }, { error -> Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show() }))
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
