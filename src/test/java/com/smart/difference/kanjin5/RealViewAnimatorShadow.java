package com.smart.difference.kanjin5;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host set-up, not app code: Robolectric's own ViewAnimator shadow lacks the framework's wrap-around in
 * setDisplayedChild, so this empty shadow lets the real framework code run.
 */
@Implements(ViewAnimator.class)
public class RealViewAnimatorShadow extends ShadowViewGroup {
}
