/*
 * Fetches the channel named by the channel_id setting, keeps it in a field, and shows its videos
 * in fragmentContainer. While the channel is still unknown, the videos and playlists menu entries
 * start the fetch again instead of showing anything. Each menu choice replaces the fragment in the
 * container with a new instance. The request runs on the io scheduler, its result is handled on
 * the ui scheduler, and its Disposable is disposed in onDestroy so a late answer does not reach a
 * destroyed activity.
 */
package id.lanvadex.muslimvid.ui

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import id.lanvadex.muslimvid.R
import id.lanvadex.muslimvid.data.local.entity.ChannelItem
import id.lanvadex.muslimvid.ui.base.BaseActivity
import id.lanvadex.muslimvid.ui.video.channel.playlist.PlaylistFragment
import id.lanvadex.muslimvid.ui.video.favorite.FavoriteVideoFragment
import id.lanvadex.muslimvid.ui.video.paging.PagingVideoFragment
import id.lanvadex.muslimvid.util.SchedulerProvider
import id.lanvadex.muslimvid.util.transaction
import io.reactivex.disposables.Disposable

/**
 * The start: loads the channel named by the channel_id setting and shows its videos; the menu
 * opens its videos, its playlists and the favourites.
 */
class MainActivity : BaseActivity() {

    private val schedulers = SchedulerProvider()
    /**
     * Null until the first successful fetch; the menu branches check it before building fragments
     * that need the channel's id and title.
     */
    private var channel: ChannelItem? = null
    private var channelRequest: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        loadChannel()
    }

    private fun loadChannel() {
        channelRequest = getDataManager().getChannel(getString(R.string.channel_id))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ response ->
                channel = response.items.first()
                showChannelVideos()
            }, { error -> Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show() })
    }

    private fun showChannelVideos() {
        // With no channel yet, this starts a fetch whose success calls back here, so the videos
        // appear once the channel arrives.
        val channel = channel ?: return loadChannel()
        show(PagingVideoFragment.newInstance(channel.id, channel.title, "channel"))
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.transaction({ replace(R.id.fragmentContainer, fragment) })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuVideos -> showChannelVideos()
            R.id.menuPlaylists -> channel?.let { show(PlaylistFragment.newInstance(it)) } ?: loadChannel()
            R.id.menuFavorites -> show(FavoriteVideoFragment())
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onDestroy() {
        channelRequest?.dispose()
        super.onDestroy()
    }
}
