/*
 * Drives the launcher activity through Robolectric. Each test resolves the launcher from the
 * package's launch intent, runs it to the resumed state, and checks either the player wiring from
 * PlayerActivity or the picture-in-picture behaviour of its PipPlayerActivity base, including the
 * static inPipMode flag and closeActivity.
 */
package pro.mellario.tv.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    // Starts the launcher that the manifest names, as Android would.
    private static ActivityController<PipPlayerActivity> launch(Uri stream) throws ClassNotFoundException {
        // inPipMode is static and outlives each activity, so it is reset before every launch to
        // keep the tests independent.
        PipPlayerActivity.inPipMode = false;
        // Asking the package manager instead of naming PlayerActivity makes the test follow
        // whatever activity the manifest declares as launcher; setData attaches the stream, or
        // nothing when it is null.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("pro.mellario.tv").setData(stream);
        // The raw Class type lets the controller come back typed to PipPlayerActivity without a
        // compile-time check.
        Class type = Class.forName(intent.getComponent().getClassName());
        // setup runs create, start and resume, so onCreate has built the player before the test
        // reads it.
        return Robolectric.buildActivity(type, intent).setup();
    }

    @Test
    public void launcherPlaysTheIntentStream() throws Exception {
        Uri stream = Uri.parse("file:///streams/channel.ts");
        PipPlayerActivity activity = launch(stream).get();
        assertSame(activity.player, activity.playerView.getPlayer());
        assertNotNull(activity.controlsLayout);
        assertNotNull(activity.aspectRatioLayout);
        assertEquals(stream, activity.player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(activity.player.getPlayWhenReady());
    }

    @Test
    public void launcherWithoutStreamJustOpens() throws Exception {
        PipPlayerActivity activity = launch(null).get();
        assertSame(activity.player, activity.playerView.getPlayer());
        assertNull(activity.player.getCurrentMediaItem());
    }

    @Test
    public void leavingEntersPictureInPictureAndLeavingItShowsTheControls() throws Exception {
        PipPlayerActivity activity = launch(null).userLeaving().get();
        assertTrue(activity.isInPictureInPictureMode());
        assertTrue(PipPlayerActivity.inPipMode);
        assertEquals(View.GONE, activity.controlsLayout.getVisibility());
        activity.onPictureInPictureModeChanged(true, new Configuration());
        assertFalse(activity.playerView.getUseController());
        activity.onPictureInPictureModeChanged(false, new Configuration());
        assertEquals(View.VISIBLE, activity.controlsLayout.getVisibility());
        assertTrue(activity.playerView.getUseController());
        assertFalse(PipPlayerActivity.inPipMode);
    }

    @Test
    public void closeActivityFinishesOnlyAPlayerInPictureInPicture() throws Exception {
        PipPlayerActivity activity = launch(null).get();
        PipPlayerActivity.closeActivity();
        assertFalse(activity.isFinishing());
        activity.onUserLeaveHint();
        PipPlayerActivity.closeActivity();
        assertTrue(activity.isFinishing());
    }
}
