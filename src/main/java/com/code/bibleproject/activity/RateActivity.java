/*
 * Shows a five-star rating screen and acts on the submitted score. Tapping a star calls setRating,
 * which redraws the stars and stores the count in starCount. Submit reads that field: five stars
 * starts the in-app review flow, and any lower score opens the feedback screen with an extra
 * naming where the user came from. Every close goes through finish, which plays the zoom exit
 * animation.
 */
package com.code.bibleproject.activity;

import app.callback.MultiTypeCallback;

import app.ui.AppUtils;
import statusbar.StatusBarUtils;

import review.ReviewHelper;

import app.callbacks.MultiCallback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.code.bibleproject.R;
import com.facebook.appevents.m_2;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.b_2;

public class RateActivity extends AppCompatActivity implements View.OnClickListener {
    public View backButton;
    public int[] starButtonIds;
    /**
     * Starts at 5, so submitting without tapping a star counts as a five-star rating.
     */
    public int starCount = 5;
    public int[] starImageIds;
    public ImageView[] starViews;
    public View submitButton;
    public View animatedView;
    /**
     * Set to the current time when a five-star submit starts the review flow.
     */
    public long reviewRequestTime;

    /**
     * Fills stars from the left. The first loop outlines positions above the rating and the second
     * fills the rest. With rating 3 and five stars, indexes 4 and 3 get borders and 2, 1 and 0
     * turn yellow; with rating 5 the first loop does not run.
     */
    public final void setRating(int rating) {
        int index;
        for (index = this.starViews.length - 1; index > rating - 1; index--) {
            this.starViews[index].setImageResource(R.drawable.vector_star_border);
        }
        for (; index >= 0; index--) {
            this.starViews[index].setImageResource(R.drawable.vector_star_yellow);
        }
        this.starCount = rating;
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.ads_zoom_exit);
    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnClose) {
            onBackPressed();
            m_2.a(this, "CA_RT", null);
        } else if (id == R.id.starOne) {
            setRating(1);
        } else if (id == R.id.starTwo) {
            setRating(2);
        } else if (id == R.id.starThree) {
            setRating(3);
        } else if (id == R.id.starFour) {
            setRating(4);
        } else if (id == R.id.starFive) {
            setRating(5);
        } else if (id == R.id.submitButton) {
            // Five stars opens the in-app review, anything less goes to feedback
            if (this.starCount == 5) {
                this.reviewRequestTime = System.currentTimeMillis();
                ReviewHelper instance = ReviewHelper.getInstance();
                // The same callback is invoked directly when no ReviewInfo is held, so it runs
                // whether or not the review request is made.
                MultiCallback multiCallback = new MultiCallback(this, 0);
                ReviewInfo reviewInfo = (ReviewInfo) instance.reviewInfo;
                if (reviewInfo != null) {
                    ((b_2) instance.reviewManager).a(this, reviewInfo).addOnCompleteListener(new MultiTypeCallback(multiCallback, 15));
                } else {
                    multiCallback.invoke();
                }
            } else {
                // Ratings below five go to feedback, tagged with this screen as the source, and
                // this screen then closes.
                Intent intent = new Intent(this, FeedbackActivity.class);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Rate");
                startActivity(intent);
                finish();
            }
            // Logged after either branch with the final star count.
            Bundle bundle = new Bundle();
            bundle.putInt("rate_star_count", this.starCount);
            m_2.a(this, "OK_RT", bundle);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_rate);
        // The two arrays are parallel: index i pairs a star image with its tap target, and
        // setRating relies on index 0 being the first star.
        this.starImageIds = new int[]{R.id.ivOne, R.id.ivTwo, R.id.ivThree, R.id.ivFour, R.id.ivFive};
        this.starButtonIds = new int[]{R.id.starOne, R.id.starTwo, R.id.starThree, R.id.starFour, R.id.starFive};
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.quit_theme), false);
        this.starViews = new ImageView[this.starImageIds.length];
        int i = 0;
        while (true) {
            int[] imageIds = this.starImageIds;
            if (i >= imageIds.length) {
                break;
            }
            this.starViews[i] = (ImageView) findViewById(imageIds[i]);
            findViewById(this.starButtonIds[i]).setOnClickListener(this);
            i++;
        }
        this.backButton = findViewById(R.id.btnClose);
        this.submitButton = findViewById(R.id.submitButton);
        this.animatedView = findViewById(R.id.footerView);
        ((TextView) findViewById(R.id.rateTitle)).setText(String.format(getResources().getString(R.string.rate_message), new Object[]{getResources().getString(R.string.quit_apps_name)}));
        this.backButton.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.submitButton.setClipToOutline(true);
        m_2.a(this, "ET_RT", null);
        AppUtils.playBounce(this.animatedView);
        AppUtils.fadeIn(getWindow().getDecorView());
    }
}
