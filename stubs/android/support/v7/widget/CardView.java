package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Android Support Library class of this name: a plain FrameLayout.
 */
public class CardView extends FrameLayout {

    /**
     * No rounded corners or elevation, unlike the Support Library CardView.
     */
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
