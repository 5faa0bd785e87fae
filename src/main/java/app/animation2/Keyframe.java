/*
 * Describes one animation segment: a start and end value, up to three interpolators and the frame
 * range it covers, with that range turned into fractions of the owning composition's frame span on
 * demand. getStartProgress and getEndProgress compute lazily and cache into startProgress and
 * endProgress, and getEndProgress builds on getStartProgress. Without a composition the segment
 * spans 0 to 1, and isStatic reports whether no interpolator is set.
 */
package app.animation2;

import com.airbnb.lottie.LottieComposition;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe {
   public final Object startValue;
   public Object endValue;
   public final Interpolator xInterpolator;
   public final Interpolator yInterpolator;
   public final Interpolator zInterpolator;
   public final LottieComposition composition;
   /**
    * Float.MIN_VALUE marks a progress as not yet computed; both getters fill it on their first
    * call with a composition and return the stored value afterwards.
    */
   public float startProgress = Float.MIN_VALUE;
   public float endProgress = Float.MIN_VALUE;
   public final float startFrame;
   public Float endFrame;
   public float cachedStartValue = -3.9876458E6F;
   public float cachedEndValue = -3.9876458E6F;
   public int cachedStartIntValue = 784923401;
   public int cachedEndIntValue = 784923401;
   public PointF cachedStartPoint = null;
   public PointF cachedEndPoint = null;

   /**
    * Constant keyframe: both values are equal and there is no composition or interpolator, so
    * progress runs 0 to 1 and isStatic is true.
    */
   public Keyframe(Object value) {
      this.composition = null;
      this.startValue = value;
      this.endValue = value;
      this.xInterpolator = null;
      this.yInterpolator = null;
      this.zInterpolator = null;
      this.startFrame = Float.MIN_VALUE;
      this.endFrame = Float.MAX_VALUE;
   }

   public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.xInterpolator = interpolator;
      this.yInterpolator = null;
      this.zInterpolator = null;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, Interpolator zInterpolator, float startFrame, Float endFrame) {
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.xInterpolator = xInterpolator;
      this.yInterpolator = yInterpolator;
      this.zInterpolator = zInterpolator;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * endFrame stays null here, so once a composition is set getEndProgress gives 1.0 whatever the
    * start frame.
    */
   public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator yInterpolator, Interpolator zInterpolator, float startFrame) {
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.xInterpolator = null;
      this.yInterpolator = yInterpolator;
      this.zInterpolator = zInterpolator;
      this.startFrame = startFrame;
      this.endFrame = null;
   }

   public final float getEndProgress() {
      if (this.composition == null) {
         return 1.0F;
      } else {
         if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
               this.endProgress = 1.0F;
            } else {
               float startProgress = this.getStartProgress();
               // The frame span is scaled by the composition length and added to the start; with
               // composition frames 0 to 100, startFrame 20 and endFrame 50, start is 0.2, span
               // 0.3 and end 0.5.
               float frameProgress = (this.endFrame - this.startFrame) / (this.composition.getEndFrame() - this.composition.getStartFrame());
               this.endProgress = startProgress + frameProgress;
            }
         }

         return this.endProgress;
      }
   }

   public final float getStartProgress() {
      if (this.composition == null) {
         return 0.0F;
      } else {
         if (this.startProgress == Float.MIN_VALUE) {
            // Example: composition frames 10 to 110 and startFrame 60 give (60 - 10) / 100 = 0.5.
            this.startProgress = (this.startFrame - this.composition.getStartFrame()) / (this.composition.getEndFrame() - this.composition.getStartFrame());
         }

         return this.startProgress;
      }
   }

   public final boolean isStatic() {
      return this.xInterpolator == null && this.yInterpolator == null && this.zInterpolator == null;
   }

   @Override
   public final String toString() {
      // Only xInterpolator is printed, under the name interpolator.
      return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.xInterpolator + '}';
   }
}
