// Stand-in for SimpleRatingBar's BaseRatingBar: a row of five star images; a tap sets the rating and tells the listener.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private int emptyRes;
    private int filledRes;
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always five stars here; SimpleRatingBar reads the star count, rating and drawables from
        // its srb_ attributes, which this stub ignores.
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(context);
            final int stars = i + 1;
            star.setOnClickListener(v -> setRating(stars, true));
            addView(star);
        }
    }

    public void setEmptyDrawableRes(int res) {
        emptyRes = res;
        show();
    }

    public void setFilledDrawableRes(int res) {
        filledRes = res;
        show();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setRating(float rating, boolean fromUser) {
        this.rating = rating;
        show();
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    private void show() {
        for (int i = 0; i < getChildCount(); i++) {
            int res = i < rating ? filledRes : emptyRes;
            if (res != 0) {
                ((ImageView) getChildAt(i)).setImageResource(res);
            }
        }
    }
}
