// Stand-in for the Google Mobile Ads SDK, which is not served: a solid bar with the word "Ad".
// A load answers with onAdLoaded on the main thread, held back while paused and dropped once
// destroyed.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler;
    private AdListener listener = new AdListener() {
    };
    private boolean pending;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler(context.getMainLooper());
        setBackgroundColor(Color.rgb(255, 193, 7));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Always answers onAdLoaded, unlike the SDK, which can fail.
     */
    public void loadAd(AdRequest request) {
        pending = true;
        handler.post(this::deliver);
    }

    private void deliver() {
        if (pending && !paused && !destroyed) {
            pending = false;
            listener.onAdLoaded();
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        handler.post(this::deliver);
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextSize(getHeight() / 2f);
        canvas.drawText("Ad", getWidth() / 2f, getHeight() * 0.68f, paint);
    }
}
