/*
 * A native-ad media view that keeps a 16:9 shape and stacks three full-size layers: the main
 * image, an overlay holding a lazily created video TextureView and playback controls, and a
 * container for a view supplied by another ad network. Callers drive it through setMode, whose
 * applyMode shows or hides each part for the image, network, loading, playing, buffering, paused
 * and finished states. Other setters route click listeners to the child views. showVideoTexture
 * must run before the TextureView exists, so setSurfaceTextureListener and setVideoClickListener
 * do nothing until then; removeVideoTexture empties the container so the next showVideoTexture
 * builds a fresh one.
 */
package com.nordenor.android.sdk.nativeads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordenor.android.sdk.Configuration;
import com.nordenor.android.sdk.resources.EmbeddedDrawable;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.util.DensityUtil;
import com.nordenor.android.sdk.util.Util;
import com.nordenor.android.sdk.view.custom.CircularProgressBar;

public class AdClientMediaView extends FrameLayout {

  /**
   * Pixel sizes computed once through DensityUtil. largeIconSize sizes the spinner, play button
   * and countdown square, and padding spaces the controls pinned to the corners.
   */
  private final int largeIconSize;
  private final int mediumIconSize;
  private final int muteSize;
  private final int padding;
  private final float textSize;
  private ImageView muteControl;
  private ImageView overlayImage;
  private FrameLayout overlayLayout;
  private ImageView playButton;
  private ProgressBar loadingSpinner;
  private ImageView mainImage;
  private TextureView textureView;
  private View thirdPartyView;
  private TextView callToActionView;
  private RelativeLayout videoContainer;
  private RelativeLayout controlsLayout;
  private boolean attached;
  /**
   * Guards showVideoTexture so that only one TextureView exists per show/remove cycle.
   */
  private boolean videoInitialized;
  private Drawable mutedDrawable;
  private Drawable unmutedDrawable;
  @NonNull
  private CircularProgressBar progressBar;
  @NonNull
  private TextView progressText;
  @NonNull
  private RelativeLayout progressLayout;
  private LinearLayout imageContainer;
  private MuteState muteState;
  private LinearLayout thirdPartyContainer;
  /**
   * Read only by applyMode, so a new value shows up once the mode next changes.
   */
  private boolean visibleForInteraction;
  /**
   * Starts null, so the first setMode call in the constructor always runs applyMode.
   */
  private Mode mode;

  public AdClientMediaView(@NonNull Context context) {
    this(context, null);
  }

  public AdClientMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AdClientMediaView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    largeIconSize = DensityUtil.dpToIntPx(40.0F, context);
    mediumIconSize = DensityUtil.dpToIntPx(35.0F, context);
    muteSize = DensityUtil.dpToIntPx(40.0F, context);
    padding = DensityUtil.dpToIntPx(10.0F, context);
    textSize = DensityUtil.dpToPx(6.0F, context);
    // Matches the muted icon that buildOverlayLayer puts on muteControl, so a later
    // setMuteState(MUTED) leaves the icon unchanged.
    muteState = MuteState.MUTED;
    // Layers are added in this order, so the third-party container draws above the overlay and the
    // overlay above the image.
    buildImageLayer();
    buildOverlayLayer();
    buildThirdPartyLayer();
    // Runs after every layer exists because applyMode touches their children. Afterwards only the
    // main image is visible.
    setMode(Mode.IMAGE);
  }

  private void buildImageLayer() {
    imageContainer = new LinearLayout(getContext());
    imageContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    imageContainer.setGravity(Gravity.CENTER);
    addView(imageContainer);


    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
      RelativeLayout.LayoutParams.MATCH_PARENT);
    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    mainImage = new ImageView(getContext());
    mainImage.setId((int)Util.generateUniqueId());
    mainImage.setTag("MediaViewMainImage");
    mainImage.setClickable(true);
    mainImage.setLayoutParams(layoutParams);
    mainImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
    imageContainer.addView(mainImage);
  }

  private void buildOverlayLayer() {
    overlayLayout = new FrameLayout(getContext());
    overlayLayout.setClickable(true);
    overlayLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    // Inside the overlay, children draw in the order they are added: the overlay image at the
    // bottom, then the video container, then controlsLayout, which is added last at the end of
    // this method.
    addView(overlayLayout);

    overlayImage = new ImageView(getContext());
    overlayImage.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    overlayLayout.addView(overlayImage);

    videoContainer = new RelativeLayout(getContext());
    videoContainer.setClickable(true);
    videoContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    videoContainer.setGravity(Gravity.CENTER);
    overlayLayout.addView(videoContainer);

    controlsLayout = new RelativeLayout(getContext());
    controlsLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

    // The spinner and play button share the centre spot, and no mode in applyMode shows both at
    // once.
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(largeIconSize, largeIconSize);
    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    loadingSpinner = new ProgressBar(getContext());
    loadingSpinner.setClickable(true);
    loadingSpinner.setLayoutParams(layoutParams);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      loadingSpinner.setBackground(new RoundedShadowDrawable(getContext()));
    } else {
      loadingSpinner.setBackgroundDrawable(new RoundedShadowDrawable(getContext()));
    }
    loadingSpinner.setIndeterminate(true);
    controlsLayout.addView(loadingSpinner);

    RelativeLayout.LayoutParams playButtonLayout = new RelativeLayout.LayoutParams(largeIconSize, largeIconSize);
    playButtonLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
    playButton = new ImageView(getContext());
    playButton.setId((int)Util.generateUniqueId());
    playButton.setClickable(true);
    playButton.setLayoutParams(playButtonLayout);
    playButton.setImageDrawable(EmbeddedDrawable.NATIVE_PLAY.createDrawable(getContext()));
    controlsLayout.addView(playButton);

    // The call-to-action and the mute control below both sit bottom-right with the same margins,
    // so they overlap. FINISHED hides the mute control while showing the call-to-action.
    RelativeLayout.LayoutParams layoutParamsCallToActionTextView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    layoutParamsCallToActionTextView.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    layoutParamsCallToActionTextView.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    layoutParamsCallToActionTextView.bottomMargin = padding;
    layoutParamsCallToActionTextView.rightMargin = padding;
    callToActionView = new TextView(getContext());
    callToActionView.setPadding(padding, padding, padding, padding);
    callToActionView.setClickable(true);
    callToActionView.setId((int)Util.generateUniqueId());
    callToActionView.setLayoutParams(layoutParamsCallToActionTextView);
    callToActionView.setGravity(Gravity.CENTER);
    callToActionView.setTextColor(Color.WHITE);
    callToActionView.setLines(1);
    callToActionView.setTypeface(null, Typeface.BOLD);
    callToActionView.setTextSize(textSize);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      callToActionView.setBackground(new RingDrawable(getContext()));
    } else {
      callToActionView.setBackgroundDrawable(new RingDrawable(getContext()));
    }
    controlsLayout.addView(callToActionView);

    // Both icons are created once and swapped by setMuteState.
    mutedDrawable = EmbeddedDrawable.NATIVE_MUTED.createDrawable(getContext());
    unmutedDrawable = EmbeddedDrawable.NATIVE_UNMUTED.createDrawable(getContext());

    RelativeLayout.LayoutParams muteLayoutParams = new RelativeLayout.LayoutParams(muteSize, muteSize);
    muteLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    muteLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    muteLayoutParams.bottomMargin = padding;
    muteLayoutParams.rightMargin = padding;
    muteControl = new ImageView(getContext());
    muteControl.setId((int)Util.generateUniqueId());
    muteControl.setLayoutParams(muteLayoutParams);
    muteControl.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    muteControl.setPadding(padding, padding, padding, padding);
    muteControl.setImageDrawable(mutedDrawable);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      muteControl.setBackground(new RoundedShadowDrawable(getContext()));
    } else {
      muteControl.setBackgroundDrawable(new RoundedShadowDrawable(getContext()));
    }
    controlsLayout.addView(muteControl);

    // The countdown is a ring and a seconds label centred in a largeIconSize square at the top
    // right, filled by updateProgress.
    RelativeLayout.LayoutParams layoutParamsProgress = new RelativeLayout.LayoutParams(largeIconSize, largeIconSize);
    layoutParamsProgress.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    layoutParamsProgress.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    layoutParamsProgress.topMargin = padding;
    layoutParamsProgress.rightMargin = padding;
    progressLayout = new RelativeLayout(getContext());
    progressLayout.setLayoutParams(layoutParamsProgress);

    RelativeLayout.LayoutParams layoutParamsProgressBar = new RelativeLayout.LayoutParams(largeIconSize, largeIconSize);
    layoutParamsProgressBar.addRule(RelativeLayout.CENTER_IN_PARENT);
    layoutParamsProgressBar.setMargins(padding / 3, padding / 3, padding / 3, padding / 3);
    progressBar = new CircularProgressBar(getContext());
    progressBar.setLayoutParams(layoutParamsProgressBar);
    progressBar.setColor(Color.WHITE);
    progressBar.setBackgroundColor(Color.TRANSPARENT);
    progressBar.setProgressBarWidth(padding / 3);
    progressBar.setBackgroundProgressBarWidth(padding / 3);

    RelativeLayout.LayoutParams layoutParamsProgressText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    layoutParamsProgressText.addRule(RelativeLayout.CENTER_IN_PARENT);
    progressText = new TextView(getContext());
    progressText.setGravity(Gravity.CENTER_VERTICAL);
    progressText.setLayoutParams(layoutParamsProgressText);
    progressText.setTextColor(Color.WHITE);
    progressText.setTypeface(null, Typeface.BOLD);
    progressText.setTextSize(textSize);

    progressLayout.addView(progressText);
    progressLayout.addView(progressBar);
    // This is only the starting state. setMuteVisibility sets progressLayout together with the
    // mute control on each mode change, beginning with the constructor's setMode(IMAGE).
    progressLayout.setVisibility(Configuration.isDebug() ? VISIBLE : GONE);
    controlsLayout.addView(progressLayout);

    overlayLayout.addView(controlsLayout);
  }

  private void buildThirdPartyLayer() {
    thirdPartyContainer = new LinearLayout(getContext());
    thirdPartyContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    addView(thirdPartyContainer);
    // Stays hidden until setUpThirdPartyMediaView switches to NETWORK mode.
    thirdPartyContainer.setVisibility(GONE);
  }

  /**
   * A TextureView reports onSurfaceTextureAvailable only when its surface is created. A listener
   * set after that is therefore called here directly with the current surface and size. Before
   * showVideoTexture this does nothing.
   */
  public void setSurfaceTextureListener(@Nullable TextureView.SurfaceTextureListener stl) {
    if (textureView != null) {
      textureView.setSurfaceTextureListener(stl);
      SurfaceTexture st = textureView.getSurfaceTexture();
      if (st != null && stl != null) {
        stl.onSurfaceTextureAvailable(st, textureView.getWidth(), textureView.getHeight());
      }
    }
  }

  /**
   * Adds one full-size TextureView to the video container on the first call after construction or
   * after removeVideoTexture; later calls do nothing. setOpaque(false) lets what lies below show
   * through the texture's transparent pixels.
   */
  public void showVideoTexture() {
     if (!videoInitialized) {
       videoInitialized = true;
      RelativeLayout.LayoutParams videoTextureLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      videoTextureLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      textureView = new TextureView(getContext());
      textureView.setClickable(true);
      textureView.setOpaque(false);
      textureView.setLayoutParams(videoTextureLayoutParams);
      videoContainer.addView(textureView);
      videoContainer.setVisibility(View.VISIBLE);
    }
  }

   /**
    * Needs showVideoTexture to have run first, because textureView is only created there.
    */
   public void setOnVideoClickListener(OnClickListener videoClickListener) {
     textureView.setOnClickListener(videoClickListener);
   }

  /**
   * Clears the video container and the flag, so the next showVideoTexture builds a new
   * TextureView.
   */
  public void removeVideoTexture() {
     if (videoInitialized) {
       videoContainer.removeAllViews();
       videoInitialized = false;
     }
  }

  /**
   * Returns to IMAGE mode and clears the listeners on the main image (through the
   * setOnClickListener override), the play button, the mute control and the video texture.
   */
  public void reset() {
    setMode(Mode.IMAGE);
    setOnClickListener(null);
    setPlayButtonClickListener(null);
    setMuteControlClickListener(null);
    setVideoClickListener(null);
  }

  public void resetProgress() {
    progressBar.setProgress(0f);
    progressText.setText("0");
  }

  /**
   * Both arguments are in milliseconds. The ring shows the share still to play and the label shows
   * whole seconds left. For 12500 of 30000, currentSeconds is 12 from long division and
   * durationInSeconds is 30.0, so secondsLeft is 18; 41.67 percent has played, so the ring gets
   * 58.33.
   */
  public void updateProgress(long currentPosition, long duration) {
    float currentSeconds = currentPosition / 1000L;
    float durationInSeconds = duration / 1000.0F;
    int secondsLeft = (int)(durationInSeconds - currentSeconds);
    // Float division, so 12500 of 30000 gives 41.67 rather than 0.
    float tenthsOfPercentPlayed = (currentPosition / (float)duration) * 100f;
    float percentLeft = 100 - tenthsOfPercentPlayed;
    progressBar.setProgress(percentLeft);
    progressText.setText(String.valueOf(secondsLeft));
  }

  public TextureView getVideoTexture() {
    return textureView;
  }

  /**
   * Applies the mode only when it differs from the current one, so repeating a mode does not
   * reapply visibilities.
   */
  public void setMode(@NonNull Mode mode) {
    if (this.mode != mode) {
      this.mode = mode;
      applyMode(mode);
    }
  }

  /**
   * Kept current by the attach and detach callbacks and read only through isAttached.
   */
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    attached = false;
  }

  public boolean isAttached() {
    return attached;
  }

  /**
   * Forces a 16:9 shape within the incoming limits. Width comes from an EXACTLY spec, from the
   * smaller of an AT_MOST limit and the last measured width, or otherwise from the last measured
   * width. Height is 0.5625 of the width, so a 1080 px exact width gives 607.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int measWidth = MeasureSpec.getSize(widthMeasureSpec);
    int measHeight = MeasureSpec.getSize(heightMeasureSpec);
    int curWidth = getMeasuredWidth();
    int curHeight = getMeasuredHeight();
    int finalWidth, finalHeight;
    if (widthMode == MeasureSpec.EXACTLY) {
      finalWidth = measWidth;
    } else if (widthMode == MeasureSpec.AT_MOST) {
      finalWidth = Math.min(measWidth, curWidth);
    } else {
      finalWidth = curWidth;
    }
    // Initially, try setting 16:9
    finalHeight = (int) (.5625f * (float) finalWidth);
    // If an exact height is smaller than that, the height wins and the width follows at 16:9: a
    // 500 px height gives a width of 888.
    if (heightMode == MeasureSpec.EXACTLY
      && measHeight < finalHeight) {
      // If we have to, set 1.7778:1
      finalHeight = measHeight;
      finalWidth = (int) (1.7777778f * (float) finalHeight);
    }

    // Ignore anything that is only off by 1.
    if (Math.abs(finalHeight - curHeight) >= 2
      || Math.abs(finalWidth - curWidth) >= 2) {
      // The new size goes into the layout params, which the parent reads when it next measures
      // this view. This pass still measures with the incoming specs.
      AdClientLog.d("AdClientSDK", String.format("Resetting mediaLayout size to w: %d h: %d", finalWidth, finalHeight), null);
      getLayoutParams().width = finalWidth;
      getLayoutParams().height = finalHeight;
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  void setCallToActionText(String callToActionText) {
    if (callToActionView != null) {
      callToActionView.setText(callToActionText);
    }
  }

  void setCallToActionClickListener(OnClickListener onClickListener) {
    if (callToActionView != null) {
      callToActionView.setOnClickListener(onClickListener);
    }
  }

  /**
   * Routes clicks to the main image rather than to this view, so reset's setOnClickListener(null)
   * clears the image listener.
   */
  @Override
  public void setOnClickListener(@Nullable OnClickListener onClickListener) {
    if (mainImage != null) {
      mainImage.setOnClickListener(onClickListener);
    }
  }

  /**
   * A null drawable is ignored and leaves any earlier overlay image in place. The overlay image
   * only shows while the overlay layer is visible.
   */
  void setOverlayDrawable(Drawable drawable) {
    if (drawable != null) {
      overlayImage.setImageDrawable(drawable);
      overlayImage.setVisibility(View.VISIBLE);
    }
  }

  @Nullable
  public ImageView getMainImage() {
    return mainImage;
  }

  public void setMuteControlClickListener(@Nullable View.OnClickListener muteControlListener) {
    if (muteControl != null) {
      muteControl.setOnClickListener(muteControlListener);
    }
  }

  public void setPlayButtonClickListener(@Nullable View.OnClickListener playButtonListener) {
    if (playButton != null) {
      playButton.setOnClickListener(playButtonListener);
    }
  }

  public void setVideoClickListener(@Nullable OnClickListener videoClickListener) {
    if (textureView != null) {
      textureView.setOnClickListener(videoClickListener);
    }
  }

  /**
   * Swaps the mute control's icon only when the state actually changes.
   */
  public void setMuteState(@NonNull MuteState muteState) {
    if (muteState != this.muteState) {
      this.muteState = muteState;
      if (muteControl != null) {
        switch (this.muteState) {
          case MUTED:
            muteControl.setImageDrawable(mutedDrawable);
            break;
          case UNMUTED:
            muteControl.setImageDrawable(unmutedDrawable);
            break;
        }
      }
    }
  }

  /**
   * Stores the flag only. PAUSED and FINISHED read it to decide on the play button, so the change
   * takes effect at the next mode change.
   */
  public void setVisibileForInteraction(boolean visibileForInteraction) {
    if (visibileForInteraction != this.visibleForInteraction) {
      this.visibleForInteraction = visibileForInteraction;
    }
  }

  /**
   * Every Mode value has a case, and each case sets the visibility of the image, the overlay, the
   * spinner, the mute control with its countdown, the play button and the third-party container.
   */
  private void applyMode(Mode mode) {
    switch (mode) {
      // IMAGE shows only the main image.
      case IMAGE:
        setMainImageVisibility(VISIBLE);
        setOverlayVisibility(GONE);
        setLoadingVisibility(GONE);
        setMuteVisibility(GONE);
        setPlayVisibility(GONE);
        setCallToActionVisibility(GONE);
        setThirdPartyMediaViewVisibility(GONE);
        break;
      // NETWORK hides the image and overlay, so only the third-party container shows.
      case NETWORK:
        setMainImageVisibility(GONE);
        setOverlayVisibility(GONE);
        setLoadingVisibility(GONE);
        setMuteVisibility(GONE);
        setPlayVisibility(GONE);
        setCallToActionVisibility(GONE);
        setThirdPartyMediaViewVisibility(VISIBLE);
        break;
      case LOADING:
        //loading - renders main image and loading overlay
        setMainImageVisibility(VISIBLE);
        setOverlayVisibility(VISIBLE);
        setLoadingVisibility(VISIBLE);
        setMuteVisibility(GONE);
        setPlayVisibility(GONE);
        setCallToActionVisibility(GONE);
        setThirdPartyMediaViewVisibility(GONE);
        break;
      case PLAYING:
        //playing - renders mute control
        setMainImageVisibility(VISIBLE);
        setOverlayVisibility(VISIBLE);
        setLoadingVisibility(GONE);
        setMuteVisibility(VISIBLE);
        setPlayVisibility(GONE);
        setCallToActionVisibility(GONE);
        setThirdPartyMediaViewVisibility(GONE);
        break;
      // Uses the same visibilities as PLAYING.
      case BUFFERING:
        //buffering - renders mute control
        setMainImageVisibility(VISIBLE);
        setOverlayVisibility(VISIBLE);
        setLoadingVisibility(GONE);
        setMuteVisibility(VISIBLE);
        setPlayVisibility(GONE);
        setCallToActionVisibility(GONE);
        setThirdPartyMediaViewVisibility(GONE);
        break;
      case PAUSED:
        //paused - renders play button when visible for interaction
        setMainImageVisibility(VISIBLE);
        setOverlayVisibility(VISIBLE);
        setLoadingVisibility(GONE);
        setMuteVisibility(GONE);
        setPlayVisibility(visibleForInteraction ? VISIBLE : GONE);
        setThirdPartyMediaViewVisibility(GONE);
        break;
      // The mute control and countdown are hidden with INVISIBLE, and the call-to-action appears
      // in the bottom-right spot the mute control occupied.
      case FINISHED:
        setMainImageVisibility(VISIBLE);
        setOverlayVisibility(VISIBLE);
        setLoadingVisibility(GONE);
        setMuteVisibility(INVISIBLE);
        setPlayVisibility(visibleForInteraction ? VISIBLE : GONE);
        setCallToActionVisibility(VISIBLE);
        setThirdPartyMediaViewVisibility(GONE);
        break;
    }
  }

  private void setOverlayVisibility(int visibility) {
    if (overlayLayout != null) {
      overlayLayout.setVisibility(visibility);
    }
  }

  private void setMainImageVisibility(int visibility) {
    if (mainImage != null) {
      mainImage.setVisibility(visibility);
    }
  }

  private void setLoadingVisibility(int visibility) {
    if (loadingSpinner != null) {
      loadingSpinner.setVisibility(visibility);
    }
  }

  private void setMuteVisibility(int visibility) {
    if (muteControl != null) {
      muteControl.setVisibility(visibility);
    }
    // The countdown follows the mute control: it is visible in PLAYING and BUFFERING, INVISIBLE in
    // FINISHED and GONE otherwise.
    if (progressLayout != null) {
      progressLayout.setVisibility(visibility);
    }
  }

  private void setPlayVisibility(int visibility) {
    if (playButton != null) {
      playButton.setVisibility(visibility);
    }
  }

  private void setCallToActionVisibility(int visibility) {
    if (callToActionView != null) {
      callToActionView.setVisibility(visibility);
    }
  }

  public void setThirdPartyMediaViewVisibility(int visibility) {
    if (thirdPartyContainer != null) {
      thirdPartyContainer.setVisibility(visibility);
    }
  }

  /**
   * Puts the given view alone in the third-party container and switches to NETWORK. A null view
   * only switches to IMAGE and leaves any stored view and container content as they were.
   */
  public void setUpThirdPartyMediaView(View view) {
    if (view != null) {
      thirdPartyView = view;
      thirdPartyContainer.removeAllViews();
      thirdPartyContainer.addView(view);
      setMode(Mode.NETWORK);
    } else {
      setMode(Mode.IMAGE);
    }
  }

  public View getThirdPartyView() {
    return thirdPartyView;
  }

  /**
   * True from a setUpThirdPartyMediaView call with a non-null view until clearThirdPartyView.
   */
  public boolean hasThirdPartyView() {
    return thirdPartyView != null;
  }

  /**
   * Hides and empties the third-party container and lets a view implementing MediaViewContract
   * release itself through destroy before it is dropped. It then returns to IMAGE.
   */
  public void clearThirdPartyView() {
    thirdPartyContainer.setVisibility(GONE);
    if (thirdPartyView != null && thirdPartyView instanceof MediaViewContract) {
      ((MediaViewContract)thirdPartyView).destroy();
    }
    if (thirdPartyContainer.getChildCount() > 0) {
      thirdPartyContainer.removeAllViews();
    }
    thirdPartyView = null;
    setMode(Mode.IMAGE);
  }

  /**
   * Because this is a no-op, removeAllViews called on this view leaves the layers built in the
   * constructor in place. The inner containers use their own removeAllViews.
   */
  @Override
  public void removeAllViews() {}

  enum Mode {
    IMAGE,
    NETWORK,
    PLAYING,
    LOADING,
    BUFFERING,
    PAUSED,
    FINISHED
  }

  enum MuteState {
    MUTED,
    UNMUTED
  }

  /**
   * Fills its bounds with a rounded rectangle in half-transparent black (alpha 128 of 255). It is
   * used behind the spinner and the mute control.
   */
  private static class RoundedShadowDrawable extends Drawable  {
    @NonNull
    private final Paint paint;
    @NonNull
    private final RectF bounds;
    final int radius;

    RoundedShadowDrawable(@NonNull Context context) {
      this(context, new RectF(), new Paint());
    }

    RoundedShadowDrawable(@NonNull Context context, @NonNull RectF rectF, @NonNull Paint paint) {
      bounds = rectF;
      this.paint = paint;
      this.paint.setColor(Color.BLACK);
      this.paint.setAlpha(128);
      this.paint.setAntiAlias(true);
      radius = DensityUtil.dpToIntPx(5.0f, context);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
      // getBounds returns a Rect while drawRoundRect takes a RectF, so the bounds are copied into
      // the reused RectF on each draw.
      bounds.set(getBounds());
      canvas.drawRoundRect(bounds, radius, radius, paint);
    }

    /**
     * Alpha and colour filters are ignored, so the paint set in the constructor always applies.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    /**
     * 0 is PixelFormat.UNKNOWN.
     */
    @Override
    public int getOpacity() {
      return 0;
    }
  }

  /**
   * Draws the same rounded shape as RoundedShadowDrawable with a white outline on top, and sits
   * behind the call-to-action text.
   */
  private static class RingDrawable extends Drawable  {
    @NonNull
    private final Paint fillPaint;
    private RectF bounds;
    private final Paint strokePaint;
    final int radius;

    RingDrawable(Context context) {
      bounds = new RectF();
      radius = DensityUtil.dpToIntPx(5.0f, context);
      fillPaint = new Paint();
      fillPaint.setStyle(Paint.Style.FILL);
      fillPaint.setColor(Color.BLACK);
      fillPaint.setAlpha(128);
      fillPaint.setAntiAlias(true);
      strokePaint = new Paint();
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setStrokeWidth(DensityUtil.dpToPx(6.0f, context));
      strokePaint.setColor(Color.WHITE);
      strokePaint.setAntiAlias(true);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
      bounds.set(getBounds());
      // The fill is drawn first so the white stroke lies over its edge.
      canvas.drawRoundRect(bounds, radius, radius, fillPaint);
      canvas.drawRoundRect(bounds, radius, radius, strokePaint);
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int i) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
      return 0;
    }
  }
}
