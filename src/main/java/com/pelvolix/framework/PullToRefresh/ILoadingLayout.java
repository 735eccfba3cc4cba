package com.pelvolix.framework.PullToRefresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Text and drawable setters for a pull-to-refresh header or footer; each label matches one pull
 * state: pulling, release-ready, refreshing, plus the last-update line.
 */
public interface ILoadingLayout {

    /**
     * Set the label displayed when moving scrolling up(pull to refresh) <br>
     */
    public void setPullLabel(CharSequence pullLabel);


    /**
     * Set the label displayed when refreshing <br>
     */
    public void setRefreshingLabel(CharSequence refreshingLabel);

    /**
     * Set the label displayed when scrolling down(release to refresh) <br>
     */
    public void setReleaseLabel(CharSequence releaseLabel);


    /**
     * Set the last update time <br>
     */
    public void setLastUpdatedLabel(CharSequence label);

    /**
     * Sets the drawable that will be displayed on this Layout
     */
    public void setLoadingDrawable(Drawable drawable);

    /**
     * Sets the Typeface that will be used with the text in this Layout
     */
    public void setTextTypeface(Typeface tf);

}
