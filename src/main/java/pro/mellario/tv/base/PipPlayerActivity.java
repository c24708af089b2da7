/*
 * Base player activity that sends playback to picture-in-picture when the user leaves and restores
 * the controls on return. A static activeInstance and a static inPipMode flag let closeActivity
 * finish the player from elsewhere. onCreate records the instance, onUserLeaveHint hides the
 * controls and calls enterPipMode, and onPictureInPictureModeChanged toggles the controls and
 * clears the flag on exit. Subclasses must assign playerView and controlsLayout before these
 * callbacks run.
 */
package pro.mellario.tv.base;

import android.app.PictureInPictureParams;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Rational;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import activity.BaseActivity;
import pip.PipHelper;
import pro.mellario.tv.base.view.SubtitleView;

public abstract class PipPlayerActivity extends BaseActivity {
    public static boolean inPipMode= false;
    public static PipPlayerActivity activeInstance = null;
    public ExoPlayer player;
    public PlayerView playerView;

    public AspectRatioFrameLayout aspectRatioLayout;
    public SubtitleView subtitleView;
    public ConstraintLayout controlsLayout;

    // Closes the current player if it was sent to picture-in-picture.
    public static void closeActivity(){
        if(inPipMode && activeInstance!=null){
             // Strictly above API 26, a player still in picture-in-picture is first moved to the
             // back; on API 26 only finish runs.
             if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                 if(activeInstance.isInPictureInPictureMode()){
                     activeInstance.moveTaskToBack(false);
                 }
             }
            activeInstance.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeInstance = this;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The identity check keeps a newer instance, created before this one is destroyed, from
        // being cleared.
        if (activeInstance != null && activeInstance == this) {
            activeInstance = null;
        }
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        if (isInPictureInPictureMode) {
            controlsLayout.setVisibility(View.GONE);
            playerView.setUseController(false);
        } else {
            controlsLayout.setVisibility(View.VISIBLE);
            playerView.setUseController(true);
            // The flag is cleared only here, so closeActivity does nothing once the player has
            // returned to full screen.
            inPipMode = false;
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Skips the request when the window is already in picture-in-picture.
        if(!isInPictureInPictureMode()){
            controlsLayout.setVisibility(View.GONE);
            enterPipMode();
        }
    }

    public final void enterPipMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Taken from the current view size, so the view must already be laid out.
            Rational aspectRatio = new Rational(playerView.getWidth(), playerView.getHeight());
            PictureInPictureParams.Builder params = PipHelper.createBuilder();
            // Ratios outside the accepted picture-in-picture range fall back to 16:9.
            if (aspectRatio.doubleValue() > 0.418 && aspectRatio.doubleValue() < 2.39) {
                PipHelper.setAspectRatio(params, aspectRatio);
            } else {
                PipHelper.setAspectRatio(params, new Rational(16, 9));
            }
            PipHelper.enterPictureInPicture(this, params.build());
            // Set right after the request and cleared again by onPictureInPictureModeChanged when
            // the window leaves picture-in-picture.
            inPipMode = true;
        }
    }

}
