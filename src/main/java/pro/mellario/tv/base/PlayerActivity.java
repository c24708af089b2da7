/*
 * Inflates the player layout and gathers the views that the picture-in-picture base class uses. It
 * then creates an ExoPlayer, attaches it to the view and plays the intent's URI if there is one.
 */
package pro.mellario.tv.base;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import pro.mellario.tv.R;

// The launcher: plays the stream whose URI is the intent's data.
public class PlayerActivity extends PipPlayerActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the lookups below, which would return null without the inflated
        // layout.
        setContentView(R.layout.activity_player);
        playerView = findViewById(R.id.player_view);
        controlsLayout = findViewById(R.id.controls);
        aspectRatioLayout = playerView.findViewById(androidx.media3.ui.R.id.exo_content_frame);
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        Uri stream = getIntent().getData();
        // With no data the screen still opens, with an attached player but no media item.
        if (stream != null) {
            player.setMediaItem(MediaItem.fromUri(stream));
            player.prepare();
            player.play();
        }
    }
}
