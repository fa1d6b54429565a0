/*
 * Exercises the helpers that act on a live activity: the animation factory, page skipping with
 * transitions, the soft keyboard and process killing. Robolectric builds one plain activity per
 * test instance, and the tests inspect that activity through its shadow. For the 3D animations, a
 * shadow Camera replaces the native projection with a flat x scale, and mapX samples an
 * animation's matrix at a chosen fraction of its duration, so rotations can be checked as plain
 * numbers.
 */
package com.jalviren.androidutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Process;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jalviren.androidutils.Animation.AnimationFactory;
import com.jalviren.androidutils.equipment.DisplayUtil;
import com.jalviren.androidutils.system.ProcessUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;

/** Helpers that act on an activity: animations, page skips, keyboard, process. */
@RunWith(RobolectricTestRunner.class)
public class ActivityUtilTest {

    /**
     * Field initialisers run for each test method's new instance, so every test gets a fresh
     * activity and fresh shadow records.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Camera has no native side under Robolectric: this one projects a Y turn flat (x scaled by cos). */
    @Implements(Camera.class)
    public static class FlatCamera {
        /**
         * Holds the last angle given to rotateY so getMatrix can project it; turns about other
         * axes are ignored.
         */
        private float degrees;

        @Implementation
        protected void rotateY(float deg) {
            degrees = deg;
        }

        @Implementation
        protected void getMatrix(Matrix matrix) {
            // An x scale of cos(angle) stands in for the perspective of a Y turn: 0 degrees gives
            // 1 (face-on), 90 gives 0 (edge-on), 45 gives about 0.707.
            matrix.setScale((float) Math.cos(Math.toRadians(degrees)), 1);
        }
    }

    /** Where anim, at the given fraction of its time, puts the point (x, y). */
    private static float mapX(Animation anim, float fraction, float x, float y) {
        Transformation t = new Transformation();
        // reset() clears the end state of the last sample, so the same animation can be sampled
        // again at any fraction.
        anim.reset();
        anim.setStartTime(1000);
        // With start time 1000 and a 500 ms duration, fraction 0.5 asks for time 1250, which is
        // 250 ms in; the transformation gets the matrix for that moment.
        anim.getTransformation(1000 + (long) (anim.getDuration() * fraction), t);
        float[] p = {x, y};
        t.getMatrix().mapPoints(p);
        // Only x changes under the flat camera, so y is passed to the matrix but not returned.
        return p[0];
    }

    @Test
    @Config(shadows = FlatCamera.class)
    public void factoryBuildsTheAnimationsAndTheYRotationsAboutTheScreenCentre() {
        // getInstance builds the animations into static fields, so they can only be read after
        // this call.
        AnimationFactory.getInstance(activity);
        assertEquals(500, AnimationFactory.animationShow.getDuration());
        assertEquals(500, AnimationFactory.animation3DLeft.getDuration());
        int w = DisplayUtil.getInstance(activity).getWidth();
        int h = DisplayUtil.getInstance(activity).getHeight();
        Animation left = AnimationFactory.animation3DLeft;
        // Gives the animation the view and parent size, so a pivot at the centre resolves to (w/2,
        // h/2).
        left.initialize(w, h, w, h);
        // 0 -> 90 degrees about the centre: halfway the left edge is at 45 degrees, at the end edge-on.
        assertEquals(w / 2f * (1 - (float) Math.cos(Math.PI / 4)), mapX(left, 0.5f, 0, h / 2f), 0.5f);
        assertEquals(w / 2f, mapX(left, 1f, 0, h / 2f), 0.5f);
        // -90 -> 0: starts edge-on, ends face-on.
        Animation right = AnimationFactory.animation3DRight;
        right.initialize(w, h, w, h);
        // Fraction 0 is -90 degrees, edge-on, so the left edge sits on the centre; at the end the
        // scale is 1 and x stays 0.
        assertEquals(w / 2f, mapX(right, 0f, 0, h / 2f), 0.5f);
        assertEquals(0f, mapX(right, 1f, 0, h / 2f), 0.5f);
    }

    @Test
    public void skipPageStartsWithTheTransitionAndOpensUrls() {
        ShadowActivity shadow = shadowOf(activity);
        SkipPageUtil.toActivity(activity, Activity.class,
                new SkipPageAnim(SkipPageAnim.ANIM_ZOOMIN, SkipPageAnim.ANIM_ZOOMOUT));
        // toActivity is expected to start the page for a result, so the shadow records it as a
        // for-result start with its request code.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(11, started.requestCode);
        assertEquals(Activity.class.getName(), started.intent.getComponent().getClassName());
        // The enter and exit animations given to SkipPageAnim must reach overridePendingTransition
        // in that order.
        assertEquals(R.anim.pageanim_zoomin, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.pageanim_zoomout, shadow.getPendingTransitionExitAnimationResourceId());

        SkipPageUtil.openUrl(activity, "http://127.0.0.1:18765/pictures/a.png");
        // openUrl is expected to start a plain ACTION_VIEW intent carrying the address as its
        // data.
        Intent view = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://127.0.0.1:18765/pictures/a.png"), view.getData());
    }

    @Test
    public void inputMethodShowsThenHidesTheKeyboard() {
        EditText edit = new EditText(activity);
        activity.setContentView(edit);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodUtil.showInputMethod(activity, edit);
        // showInputMethod must give the edit text focus before asking the input manager to show
        // the keyboard.
        assertTrue(edit.hasFocus());
        assertTrue(shadowOf(imm).isSoftInputVisible());
        InputMethodUtil.hiddenInputMethod(activity, edit);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void processUtilKillsByIdAndExitKillsOwnProcess() {
        // Under Robolectric this reads the same pid that Process.myPid() returns.
        assertEquals(Process.myPid(), ProcessUtil.getMyPid());
        ProcessUtil.killProcessById(4321);
        // ShadowProcess records kill requests instead of ending the JVM, so the test can check
        // which pids were targeted.
        assertTrue(ShadowProcess.wasKilled(4321));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        Application.exit(activity);
        // Application.exit is expected to kill the app's own pid, and it must be the only kill of
        // that pid in this test.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
