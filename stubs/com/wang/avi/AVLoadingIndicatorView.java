// Stand-in for the AVLoadingIndicatorView library, which no registry here serves: a loading
// indicator that draws one solid circle and fades in when shown.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#A606A5"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stub draws one static circle in a fixed colour, ignoring indicator attributes; the
        // library animates the indicator chosen in its attributes.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }

    public void smoothToShow() {
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(300);
        startAnimation(fadeIn);
        setVisibility(VISIBLE);
    }
}
