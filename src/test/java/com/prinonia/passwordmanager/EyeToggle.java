/*
 * Lays out a password field, then sends single ACTION_UP touches at its right edge and checks,
 * after each one, which transformation method and which end icon the field carries.
 */
package com.prinonia.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.widget.EditText;

/** Taps the eye at the right end of a password field twice: shown with the crossed eye, then hidden again. */
final class EyeToggle {
    static void check(EditText field) {
        // The layout gives the field a right edge of 400, so the tap lands at x = 399, inside the
        // right drawable; unlaid, getRight() would be 0.
        field.layout(0, 0, 400, 60);
        tap(field);
        assertTrue(field.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        // Index 2 of getCompoundDrawables is the right drawable; the shadow reports which resource
        // it was loaded from.
        assertEquals(R.drawable.ic_baseline_visibility_off_24, shadowOf(field.getCompoundDrawables()[2]).getCreatedFromResId());
        tap(field);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.ic_baseline_remove_red_eye_24, shadowOf(field.getCompoundDrawables()[2]).getCreatedFromResId());
    }

    private static void tap(EditText field) {
        long now = SystemClock.uptimeMillis();
        // No ACTION_DOWN is sent, so the field's handler must act on the up event alone; y = 10
        // lies within the 60-pixel height.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.getRight() - 1, 10, 0));
    }
}
