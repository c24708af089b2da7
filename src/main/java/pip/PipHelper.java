/*
 * Thin static wrappers around Android's picture-in-picture API: create a params builder, set its
 * aspect ratio, then enter picture-in-picture on an activity using the built params.
 */
package pip;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.util.Rational;

public final class PipHelper {
    public static PictureInPictureParams.Builder createBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static void setAspectRatio(PictureInPictureParams.Builder builder, Rational aspectRatio) {
        builder.setAspectRatio(aspectRatio);
    }

    public static void enterPictureInPicture(Activity activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }
}
