// Stand-in for pl.droidsonroids.gif.GifImageView (android-gif-drawable; the served AAR holds only native
// code): a plain ImageView, showing a GIF resource's first frame.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
