/*
 * Builds the overlay shown over a playing video ad. A JSON config sets flags that decide which
 * controls stay in the inflated layout: the link button, the ad label and the skip countdown. A
 * self-rescheduling tick reads the VideoView position to count down to skip and to fill the
 * progress toolbar. minViewTime encodes skipping: -1 means never skippable, 0 means skip is shown
 * at once, and a positive value is the milliseconds of viewing before skip. Callers register the
 * skip and goto Runnables, then call startTimers, which clamps minViewTime to getDuration() and
 * starts the tick.
 */
package com.cydevan.rcs.ads;

import android.content.Context;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import org.json.JSONException;
import org.json.JSONObject;

class VideoAdsUI extends RelativeLayout {
    private TextView progressTimer;
    private ProgressBar progressBar;
    View progressToolbar;
    boolean toolbarHidden = true;
    TranslateAnimation toolbarAnimation = null;
    VideoView videoView;
    private ImageButton skipButton;
    TextView skipTimer;
    /**
     * Milliseconds before skip is allowed; -1 for a non-closable ad, 0 for skippable at once.
     */
    int minViewTime = 0;
    /**
     * Milliseconds of required viewing still left, recomputed from the playback position on each
     * tick.
     */
    int remainingTime = 0;
    Runnable tickRunnable = null;
    Runnable skipListener = null;
    Runnable gotoListener = null;

    VideoAdsUI(Context context, VideoView videoView, String jsonConfig) {
        super(context);

        this.videoView = videoView;
        minViewTime = 0;

        boolean userClosable = false;
        boolean linkDisabled = false;
        boolean rewardable = false;
        boolean showAdsLabel = false;
        try {
            JSONObject config = new JSONObject(jsonConfig);
            userClosable = config.has("userClosable") ? config.getBoolean("userClosable") : false;
            linkDisabled = config.has("linkDisabled") ? config.getBoolean("linkDisabled") : false;
            if (userClosable) {
                if (config.has("minViewTimeSeconds")) {
                    // Seconds become milliseconds, so 5 gives 5000; without the key a closable ad
                    // keeps 0 and is skippable at once.
                    minViewTime = config.getInt("minViewTimeSeconds") * 1000;
                }
            } else {
                // -1 marks an ad that is never skippable, and all later branches test against it.
                minViewTime = -1;
            }
            rewardable = config.has("rewardable") ? config.getBoolean("rewardable") : false;
            showAdsLabel = config.has("showAdsLabel") ? config.getBoolean("showAdsLabel") : false;
        } catch (JSONException e) {
            // Malformed config: keep the values read so far.
        }
        // Seeds the countdown so the constructor can show the first value before playback ticks.
        remainingTime = minViewTime;

        int videoAdsLayoutId = getContext().getResources().getIdentifier("cydevan_ads_video_layout", "layout", getContext().getPackageName());
        LayoutInflater.from(getContext()).inflate(videoAdsLayoutId, this, true);

        final ImageButton gotoBtn = (ImageButton) findViewWithTag("goto_btn");
        if(!linkDisabled) {
            gotoBtn.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if(gotoListener != null) {
                        gotoListener.run();
                    }
                }
            });
        }
        else {
            gotoBtn.setVisibility(View.GONE);
            // Removed from the hierarchy as well as hidden, so findViewWithTag no longer finds it.
            removeView(gotoBtn);
        }

        progressToolbar = findViewWithTag("progress_toolbar");
        progressTimer = (TextView) progressToolbar.findViewWithTag("progress_timer");
        progressBar = (ProgressBar) progressToolbar.findViewWithTag("progress_bar");
        skipButton = (ImageButton) findViewWithTag("skip_btn");
        skipTimer = (TextView) findViewWithTag("skip_timer");

        final TextView videoAdsLabel = (TextView)findViewWithTag("ads_label");
        if(showAdsLabel) {
            final Resources res = context.getResources();
            videoAdsLabel.setText(res.getString(res.getIdentifier("video_ads_label", "string", context.getPackageName())));
        } else {
            videoAdsLabel.setVisibility(View.GONE);
            removeView(videoAdsLabel);
        }

        if(rewardable){
            skipButton.setImageResource(getContext().getResources().getIdentifier("cydevan_ads_close_btn_selector", "drawable", getContext().getPackageName()));
        }

        // Only closable ads wire the skip button; otherwise skipTimer becomes null, and the tick
        // and updateSkipTimer use that null to skip all countdown work.
        if(minViewTime >= 0) {
            skipButton.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if(skipListener != null) {
                        skipListener.run();
                    }
                }
            });
        } else {
            skipTimer.setVisibility(View.GONE);
            removeView(skipTimer);
            skipTimer = null;
        }

        tickRunnable = new Runnable() {
            public void run() {
                try {
                    int pos = VideoAdsUI.this.videoView.getCurrentPosition();

                    if(skipTimer != null) {
                        // For example minViewTime 5000 at position 3200 leaves 1800.
                        remainingTime = minViewTime - pos;
                        if(remainingTime <= 0) {
                            hideSkipButton();
                        }
                        updateSkipTimer();
                    }

                    updateProgress();
                    // Reschedule just after the next whole second of playback.
                    int posNextSecond = pos + 1000;
                    // Delay to just past the next whole second, plus 50 ms of margin: at pos 3200
                    // this is 4000 - 3200 + 50 = 850 ms.
                    int posFloorToSecondCompensation = (posNextSecond / 1000) * 1000 - pos + 50;
                    postDelayed(tickRunnable, posFloorToSecondCompensation);
                } catch(IllegalStateException e) {
                    // The player can no longer report its position, so the overlay hides and the
                    // tick is not rescheduled, which ends the loop.
                    setVisibility(View.GONE);
                }
            }
        };
        // Taking focus lets onKeyDown receive the back key.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();

        // A positive time shows the countdown at once; zero reveals skip right away; -1 does
        // neither.
        if(minViewTime > 0) {
            updateSkipTimer();
        } else if(minViewTime == 0) {
            hideSkipButton();
        }
    }

    final void updateSkipTimer() {
        if(skipTimer != null && remainingTime > 0) {
            // Rounds up to whole seconds: 1800 ms shows 2, 1000 ms shows 1, so the label never
            // reads 0 while waiting.
            skipTimer.setText(Integer.toString((remainingTime - 1) / 1000 + 1));
        }
    }

    final void updateProgress() {
        int dur = videoView.getDuration() / 1000;
        // Skipped until the duration is known and while the toolbar is not VISIBLE, which also
        // avoids dividing by zero.
        if(dur > 0 && progressToolbar.getVisibility() == View.VISIBLE) {
            int pos = videoView.getCurrentPosition() / 1000;
            int left = dur - pos;
            // With dur 95 and pos 30, left is 65 and shows "1:05", and the bar gets 30 * 100 / 95
            // = 31.
            progressTimer.setText(String.format("%d:%02d", left / 60, left % 60));
            progressBar.setProgress(pos * 100 / dur);
        }
    }

    void hideSkipButton() {
        // The null check makes this run once; clearing skipTimer also stops further countdown
        // updates in the tick.
        if(skipTimer != null) {
            skipTimer.setVisibility(View.GONE);
            removeView(skipTimer);
            skipTimer = null;
            skipButton.setVisibility(View.VISIBLE);
        }
    }

    void setSkipListener(Runnable listener) {
        skipListener = listener;
    }

    void toggleToolbar() {
        // The toolbar is not shown before the duration is known, but hiding is always allowed.
        if(toolbarHidden && !(videoView.getDuration() > 0)) {
            return;
        }

        toolbarHidden = !toolbarHidden;

        // Distance from the toolbar's top to this view's bottom; translating down by it slides the
        // toolbar out of sight.
        float animstartrel = getHeight() - progressToolbar.getTop();
        float animstart = toolbarHidden?0.0f:animstartrel;
        float animend = toolbarHidden?animstartrel:0.0f;


        // If the toolbar is still animating, continue from its current offset
        if(toolbarAnimation != null) {
            // Detached before cancel so the old end callback cannot hide the toolbar or clear the
            // new animation.
            toolbarAnimation.setAnimationListener(null);

            Transformation transformation = new Transformation();
            float[] matrix = new float[9];
            toolbarAnimation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), transformation);
            transformation.getMatrix().getValues(matrix);
            // Index 5 of the 3x3 matrix is the Y translation, so the new slide starts where the
            // interrupted one stopped.
            animstart = matrix[5];

            toolbarAnimation.cancel();
        }

        toolbarAnimation = new TranslateAnimation(0.0f, 0.0f, animstart, animend);

        toolbarAnimation.setDuration(400L);
        toolbarAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                // Made INVISIBLE only after sliding out, so it stays drawn during the animation.
                if(toolbarHidden) {
                    progressToolbar.setVisibility(View.INVISIBLE);
                }
                toolbarAnimation = null;
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        // Must be VISIBLE before sliding in; progress is refreshed here because updateProgress
        // ignores a hidden toolbar.
        if(!toolbarHidden) {
            progressToolbar.setVisibility(View.VISIBLE);
            updateProgress();
        }

        progressToolbar.startAnimation(toolbarAnimation);
    }

    void setGotoListener(Runnable listener) {
        gotoListener = listener;
    }

    boolean isSkipButtonVisible() {
        return skipButton.getVisibility() == View.VISIBLE;
    }

    protected void onDetachedFromWindow() {
        // Stops the tick loop so it does not keep posting after the view leaves the window.
        removeCallbacks(tickRunnable);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = true;
        // Back is always consumed; it acts as skip only when the skip button is visible.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(isSkipButtonVisible()) {
                if(skipListener != null) {
                    skipListener.run();
                }
            }
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }

        return consumed;
    }

    public void startTimers() {
        // A video shorter than the required time caps the wait: duration 3000 with minViewTime
        // 5000 gives 3000.
        minViewTime = Math.min(videoView.getDuration(), minViewTime);
        remainingTime = minViewTime;
        if(minViewTime > 0) {
            updateSkipTimer();
        }
        // The first tick runs after 100 ms, and later ticks align themselves to whole seconds.
        postDelayed(tickRunnable, 100L);
    }
}
