// Stand-in for the Google Mobile Ads SDK: the banner view. It serves no ads:
// it shows a plain grey placeholder of its ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

public class i extends View {
    private g adSize;

    public i(Context context) {
        super(context);
    }

    public void setAdSize(g size) {
        adSize = size;
    }

    /**
     * The id is dropped here; the SDK's AdView keeps it to load ads.
     */
    public void setAdUnitId(String adUnitId) {
    }

    // Loads an ad: there is none to load
    public void b(f request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.LTGRAY);
    }
}
