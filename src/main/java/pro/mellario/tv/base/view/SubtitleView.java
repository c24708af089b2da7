package pro.mellario.tv.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// The player's subtitle view (media3's own SubtitleView is final).
public class SubtitleView extends View {
    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
