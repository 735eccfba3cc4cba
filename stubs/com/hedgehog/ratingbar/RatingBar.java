// Stand-in for the hedgehog star rating bar, which no registry serves: only the members this app calls.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** A row of star images; when clickable, a touch sets the rating and reports it. */
public class RatingBar extends LinearLayout {
    private int mStarCount = 5;
    private float mStar;
    private boolean mHalfStar;
    private boolean mClickable;
    private float mImagePadding;
    private float mStarImageWidth;
    private float mStarImageHeight;
    private Drawable mStarEmptyDrawable;
    private Drawable mStarFillDrawable;
    private Drawable mStarHalfDrawable;
    private OnRatingChangeListener mOnRatingChangeListener;

    public RatingBar(Context context, AttributeSet attrs) {
        // Only the view attributes that LinearLayout itself knows are read from attrs, so a
        // layout's star count, star drawables, star size, padding and clickable values have no
        // effect here. The library reads all of these from the layout. In this stub they change
        // only through the setters, and the stars start as the platform's star_off and star_on
        // images.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mStarEmptyDrawable = getResources().getDrawable(android.R.drawable.star_off);
        mStarFillDrawable = getResources().getDrawable(android.R.drawable.star_on);
        showStars();
    }

    private void showStars() {
        removeAllViews();
        for (int i = 0; i < mStarCount; i++) {
            ImageView star = new ImageView(getContext());
            int pad = (int) mImagePadding;
            star.setPadding(pad, 0, pad, 0);
            Drawable drawable = mStar >= i + 1 ? mStarFillDrawable
                    : mHalfStar && mStar > i && mStarHalfDrawable != null ? mStarHalfDrawable : mStarEmptyDrawable;
            star.setImageDrawable(drawable == null ? null : drawable.getConstantState().newDrawable());
            addView(star, new LayoutParams(mStarImageWidth > 0 ? (int) mStarImageWidth : LayoutParams.WRAP_CONTENT,
                    mStarImageHeight > 0 ? (int) mStarImageHeight : LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        int steps = mHalfStar ? 2 : 1;
        float star = (float) Math.ceil(event.getX() * mStarCount * steps / getWidth()) / steps;
        star = Math.max(1f / steps, Math.min(star, mStarCount));
        if (star != mStar) {
            setStar(star);
            if (mOnRatingChangeListener != null) {
                mOnRatingChangeListener.onRatingChange(star);
            }
        }
        return true;
    }

    public void setStar(float star) {
        mStar = star;
        showStars();
    }

    public void halfStar(boolean halfStar) {
        mHalfStar = halfStar;
        showStars();
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setImagePadding(float imagePadding) {
        mImagePadding = imagePadding;
        showStars();
    }

    public void setStarEmptyDrawable(Drawable drawable) {
        mStarEmptyDrawable = drawable;
        showStars();
    }

    public void setStarFillDrawable(Drawable drawable) {
        mStarFillDrawable = drawable;
        showStars();
    }

    public void setStarHalfDrawable(Drawable drawable) {
        mStarHalfDrawable = drawable;
        showStars();
    }

    public void setStarCount(int starCount) {
        mStarCount = starCount;
        showStars();
    }

    public void setStarImageWidth(float width) {
        mStarImageWidth = width;
        showStars();
    }

    public void setStarImageHeight(float height) {
        mStarImageHeight = height;
        showStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mOnRatingChangeListener = listener;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }
}
