// Stand-in for org.sufficientlysecure.htmltextview.HtmlHttpResImageGetter (html-textview, not served):
// an Html.ImageGetter that shows the placeholder at once (width x height px), fetches the <img> source
// (http(s), relative to baseUrl, or a base64 data: URI) off the main thread and redraws the TextView.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Base64;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HtmlHttpResImageGetter implements Html.ImageGetter {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3);

    private final Context context;
    private final TextView container;
    private final String baseUrl;
    private final int placeholder;
    private final boolean matchParentWidth;
    private final boolean compressImage;
    private final int width;
    private final int height;

    public HtmlHttpResImageGetter(Context context, TextView textView, String baseUrl, int placeholder,
                                  boolean matchParentWidth, boolean compressImage, int width, int height) {
        this.context = context;
        this.container = textView;
        this.baseUrl = baseUrl;
        this.placeholder = placeholder;
        this.matchParentWidth = matchParentWidth;
        this.compressImage = compressImage;
        this.width = width;
        this.height = height;
    }

    @Override
    public Drawable getDrawable(final String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        Drawable holder = null;
        if (placeholder != 0) {
            try {
                holder = context.getResources().getDrawable(placeholder);
            } catch (Exception ignored) {
            }
        }
        if (holder != null) {
            int w = width > 0 ? width : holder.getIntrinsicWidth();
            int h = height > 0 ? height : holder.getIntrinsicHeight();
            holder.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
            urlDrawable.setDrawable(holder);
        } else {
            urlDrawable.setBounds(0, 0, Math.max(width, 0), Math.max(height, 0));
        }
        if (source == null || source.length() == 0) {
            return urlDrawable;
        }
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(source);
                if (bitmap == null) {
                    return;
                }
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                        float density = context.getResources().getDisplayMetrics().density;
                        int w = Math.round(bitmap.getWidth() * density);
                        int h = Math.round(bitmap.getHeight() * density);
                        int max = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                        if (max > 0 && (matchParentWidth || w > max)) {
                            h = Math.round(h * (max / (float) w));
                            w = max;
                        }
                        drawable.setBounds(0, 0, w, h);
                        urlDrawable.setDrawable(drawable);
                        // The span keeps its first bounds until the text is laid out again.
                        container.setText(container.getText());
                    }
                });
            }
        });
        return urlDrawable;
    }

    private Bitmap load(String source) {
        try {
            if (source.startsWith("data:")) {
                int comma = source.indexOf(',');
                if (comma < 0 || !source.substring(0, comma).endsWith(";base64")) {
                    return null;
                }
                byte[] bytes = Base64.decode(source.substring(comma + 1), Base64.DEFAULT);
                return decode(bytes);
            }
            String url = source;
            if (source.startsWith("//")) {
                url = "http:" + source;
            } else if (!source.startsWith("http://") && !source.startsWith("https://")) {
                if (baseUrl == null || baseUrl.length() == 0) {
                    return null;
                }
                url = new URL(new URL(baseUrl), source).toString();
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                return decode(out.toByteArray());
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    private Bitmap decode(byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (compressImage) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int sample = 1;
            int target = container.getWidth() > 0 ? container.getWidth() : 720;
            while (options.outWidth / (sample * 2) >= target) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    /** Holds the placeholder until the loaded picture replaces it. */
    private static class UrlDrawable extends Drawable {
        private Drawable drawable;

        void setDrawable(Drawable drawable) {
            this.drawable = drawable;
            setBounds(drawable.getBounds());
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
