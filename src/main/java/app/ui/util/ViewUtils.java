/*
 * Static helpers for Android views, themes, fragments and formatting. Theme checks read a style's
 * enforcement flags through checkTextAppearance and checkThemeAttributes, which use
 * requireThemeStyle to insist the theme defines given attributes. obtainStyledAttributesChecked
 * runs both checks before returning attributes. resolveMotionEasing parses easing strings with
 * isWrappedIn and parseControlPoint. getUninterruptibly reports failures through formatMessage.
 * Fragment helpers gate navigation, key handling, keyboard hiding and temporary view disabling.
 */
package app.ui.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.powermenu.menu.R;

import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavDestination;

import refs.ValueRef;

import views.ViewRegistry;


public abstract class ViewUtils {
    /**
     * Attributes a Material Components theme must define; requireThemeStyle rejects the theme if
     * any of them has no value.
     */
    public static final int[] MATERIAL_THEME_ATTRS =
            new int[] {R.attr.colorPrimaryVariant};
    /**
     * Attributes an AppCompat theme must define; checkThemeAttributes always requires these,
     * whatever the style's flags say.
     */
    public static final int[] APPCOMPAT_THEME_ATTRS =
            new int[] {R.attr.colorPrimary};

    public static final pools.ObjectPool OBJECT_POOL = new pools.ObjectPool(5);

    /**
     * Scales the view on both axes from 0.9 to 1.0 and back forever, because each animator repeats
     * indefinitely in reverse mode. The set's 1000 ms duration applies to every child animator, so
     * each half-cycle takes one second. Nothing here stops the animation.
     */
    public static final void startPulseAnimation(View view) {
        ValueAnimator valueAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1.0f);
        checks.Preconditions.checkNotNullExpressionValue(valueAnimatorX, "ofFloat(...)");
        ValueAnimator valueAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1.0f);
        checks.Preconditions.checkNotNullExpressionValue(valueAnimatorY, "ofFloat(...)");
        valueAnimatorX.setRepeatCount(-1);
        valueAnimatorX.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimatorY.setRepeatCount(-1);
        valueAnimatorY.setRepeatMode(ValueAnimator.REVERSE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.play(valueAnimatorX).with(valueAnimatorY);
        animatorSet.start();
    }

    public static void checkThemeAttributes(
            Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray attributes =
                context.obtainStyledAttributes(
                        attributeSet, styles.Styleables.THEME_ENFORCEMENT, defStyleAttr, defStyleRes);
        // Index 1 of the enforcement array is a boolean flag; when it is false only the AppCompat
        // check below runs.
        boolean isMaterialTheme = attributes.getBoolean(1, false);
        attributes.recycle();

        if (isMaterialTheme) {
            TypedValue outValue = new TypedValue();
            // The Material check is skipped only when the theme resolves isMaterialTheme to a
            // non-false value. It runs when the attribute is missing, or when it is a boolean
            // (TypedValue type 18) whose data is 0.
            if (!context.getTheme().resolveAttribute(R.attr.isMaterialTheme, outValue, true)
                    || (outValue.type == 18 && outValue.data == 0)) {
                requireThemeStyle(context, ViewUtils.MATERIAL_THEME_ATTRS, "Theme.MaterialComponents");
            }
        }
        requireThemeStyle(context, ViewUtils.APPCOMPAT_THEME_ATTRS, "Theme.AppCompat");
    }

    /**
     * The textAppearanceAttrIds are indices into attrs, not attribute resource ids, because they
     * are passed to getResourceId on the array obtained for attrs.
     */
    public static void checkTextAppearance(
            Context context,
            AttributeSet attributeSet,
            int[] attrs,
            int defStyleAttr,
            int defStyleRes,
            int... textAppearanceAttrIds) {
        int[] theAttrs = attrs;
        TypedArray attributes =
                context.obtainStyledAttributes(
                        attributeSet, styles.Styleables.THEME_ENFORCEMENT, defStyleAttr, defStyleRes);
        // Index 2 of the enforcement array turns the check on; when it is false nothing is
        // required and the method returns at once.
        if (!attributes.getBoolean(2, false)) {
            attributes.recycle();
            return;
        }

        boolean hasTextAppearance = false;
        // With no ids given, index 0 of the enforcement array must hold a resource id. Otherwise
        // every listed index must resolve to a resource, and the first one that gives -1 ends the
        // loop with hasTextAppearance still false.
        if (textAppearanceAttrIds.length == 0) {
            int textAppearanceId = attributes.getResourceId(0, -1);
            hasTextAppearance = textAppearanceId != -1;
        } else {
            TypedArray textAppearanceAttributes =
                    context.obtainStyledAttributes(attributeSet, theAttrs, defStyleAttr, defStyleRes);
            int length = textAppearanceAttrIds.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    hasTextAppearance = true;
                    break;
                }
                int textAppearanceAttrId = textAppearanceAttrIds[i];
                if (textAppearanceAttributes.getResourceId(textAppearanceAttrId, -1) == -1) {
                    break;
                }
                i++;
            }

            textAppearanceAttributes.recycle();
        }

        // Both arrays are recycled before the exception below, so a failing check releases them
        // too.
        attributes.recycle();
        if (!hasTextAppearance) {
            throw new IllegalArgumentException(
                    "This component requires that you specify a valid TextAppearance attribute. "
                            + "Update your app theme to inherit from Theme.MaterialComponents "
                            + "(or a descendant).");
        }
    }

    public static void requireThemeStyle(Context context, int[] attrs, String styleName) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs);
        int length = attrs.length;
        for (int i = 0; i < length; i++) {
            // hasValue is tested once per requested attribute, so a single missing attribute
            // rejects the whole theme. An empty attrs array always passes.
            if (!typedArray.hasValue(i)) {
                typedArray.recycle();
                throw new IllegalArgumentException("The style on this component requires your app theme to be "+styleName+" (or a descendant).");
            }
        }

        typedArray.recycle();
    }

    /**
     * Disables the view at once and hands fragments.EnableViewAfterDelay, built with 750L and the
     * view, to checks.Preconditions.launch in the fragment's lifecycle scope.
     */
    public static final void disableTemporarily(Fragment fragment, View view) {
        checks.Preconditions.checkNotNullParameter(fragment, "<this>");
        checks.Preconditions.checkNotNullParameter(view, "view");
        view.setEnabled(false);
        checks.Preconditions.launch(
                oa.LifecycleScopes.getLifecycleScope(fragment),
                null,
                new fragments.EnableViewAfterDelay(750L, view, null),
                3);
    }

    // Unwraps component managers until an actual component is reached.
    public static Object findComponent(Object root, Class componentClass) {
        // A Component returns at once. A ComponentManager recurses on its component(), so a
        // manager wrapping a manager wrapping a component unwraps in two calls. The cast throws
        // ClassCastException when the final component is not of componentClass.
        if (root instanceof components.Component) {
            return componentClass.cast(root);
        }

        if (!(root instanceof components.ComponentManager)) {
            throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s", root.getClass(), components.Component.class, components.ComponentManager.class));
        }

        components.ComponentManager theRoot = (components.ComponentManager) root;
        return findComponent(theRoot.component(), componentClass);
    }

    /**
     * Only valid on a finished future; an unfinished one raises IllegalStateException before any
     * wait.
     */
    public static void getUninterruptibly(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException(formatMessage("Future was expected to be done: %s", future));
        } else {
            boolean interrupted = false;

            // Keep waiting through interrupts and restore the flag afterwards.
            try {
                while (true) {
                    try {
                        future.get();
                        return;
                    } catch (InterruptedException e) {
                        // The interrupt is remembered and get is retried, so the result is always
                        // awaited. The finally block restores the interrupt flag even when get
                        // throws ExecutionException.
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Accepts values from 0 to 1 inclusive: "0.4" returns 0.4, while "1.2" throws. Text that is
     * not a number throws NumberFormatException from parseFloat.
     */
    public static float parseControlPoint(int controlPointIndex, String[] inputs) {
        float controlPoint = Float.parseFloat(inputs[controlPointIndex]);
        if (controlPoint >= 0.0F && controlPoint <= 1.0F) {
            return controlPoint;
        } else {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + controlPoint);
        }
    }

    /**
     * Looks only at the toolbar's direct children and compares text contents with
     * TextUtils.equals, so several matching views can all be returned.
     */
    public static ArrayList findTextViewsWithText(Toolbar toolbar, CharSequence text) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View childAt = toolbar.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                if (TextUtils.equals(textView.getText(), text)) {
                    arrayList.add(textView);
                }
            }
        }
        return arrayList;
    }

    public static final void hide(View view) {
        checks.Preconditions.checkNotNullParameter(view, "<this>");
        // GONE also removes the view from layout, unlike INVISIBLE; show reverses this.
        view.setVisibility(View.GONE);
    }

    public static final void setBackKeyListener(Fragment fragment, Function0 provider) {
        checks.Preconditions.checkNotNullParameter(fragment, "<this>");
        // A fresh ValueRef is created per call and shared only with the new BackKeyListener.
        final ValueRef ref = new ValueRef();
        // The view from fragment.L() is made focusable in touch mode and given focus before the
        // listener is set, since a key listener only receives keys while its view has focus.
        fragment.requireView().setFocusableInTouchMode(true);
        fragment.requireView().requestFocus();
        fragment.requireView().setOnKeyListener(new fragments.BackKeyListener(ref, provider));
    }

    public static final void hideKeyboard(Fragment fragment, View view) {
        checks.Preconditions.checkNotNullParameter(fragment, "<this>");
        Object service;
        InputMethodManager inputMethodManager = null;
        // Does nothing when view is null, its context is null, or the service is not an
        // InputMethodManager; the keyboard is hidden for the window that holds view.
        if (view != null) {
            Context context = view.getContext();
            if (context != null) {
                service = context.getSystemService("input_method");
            } else {
                service = null;
            }
            if (service instanceof InputMethodManager) {
                inputMethodManager = (InputMethodManager) service;
            }

            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static boolean isRtl(View view) {
        WeakHashMap viewMap = ViewRegistry.viewMap;
        // 1 is the right-to-left layout direction
        return view.getLayoutDirection() == 1;
    }

    /**
     * Example: isWrappedIn("path(M 0,0)", "path") is true because the text starts with "path(" and
     * ends with ")"; "path" alone is false.
     */
    public static boolean isWrappedIn(String str, String kind) {
        return str.startsWith(kind.concat("(")) && str.endsWith(")");
    }

    // Lenient formatting: each %s takes the next argument, leftover arguments are appended in brackets.
    public static String formatMessage(String template, Object... args) {
        String format = template;
        int argIndex = 0;
        // First pass: each argument is replaced in the caller's array by its string form. Null
        // becomes "null". A toString that throws is logged and replaced by "<ClassName@hash threw
        // ExceptionName>".
        for (int i = 0; i < args.length; i++) {
            Object obj = args[i];
            if (obj == null) {
                obj = "null";
            } else {
                try {
                    obj = obj.toString();
                } catch (Exception e) {
                    String objectToString =
                            obj.getClass().getName()
                                    + '@'
                                    + Integer.toHexString(System.identityHashCode(obj));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    String valueOf = String.valueOf(objectToString);
                    logger.log(level, valueOf.length() != 0 ? "Exception during lenientFormat for ".concat(valueOf) : new String("Exception during lenientFormat for "), e);
                    String name = e.getClass().getName();
                    obj = new StringBuilder(name.length() + 9 + String.valueOf(objectToString).length()).append("<").append(objectToString).append(" threw ").append(name).append(">").toString();
                }
            }

            args[i] = obj;
        }

        StringBuilder sb = new StringBuilder(format.length() + (args.length * 16));
        int start = 0;
        // Second pass: each "%s" takes the next argument in order. Extra "%s" markers stay as
        // literal text once arguments run out.
        while (argIndex < args.length) {
            int placeholder = format.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            sb.append(format, start, placeholder);
            sb.append(args[argIndex]);
            start = placeholder + 2;
            argIndex++;
        }

        sb.append(format, start, format.length());
        // Leftover arguments go in brackets: formatMessage("a %s b", 1, 2) gives "a 1 b [2]".
        if (argIndex < args.length) {
            sb.append(" [");
            int next = argIndex + 1;
            sb.append(args[argIndex]);

            while (next < args.length) {
                sb.append(", ").append(args[next]);
                next++;
            }

            sb.append(']');
        }

        return sb.toString();
    }

    /**
     * The value is only null-checked; the logged line is built from tag and message alone.
     */
    public static final void logValue(String message, Object value, String tag) {
        checks.Preconditions.checkNotNullParameter(value, "<this>");
        checks.Preconditions.checkNotNullParameter(message, "message");
        checks.Preconditions.checkNotNullParameter(tag, "tag");
        Log.d(tag, "ValuesLogged: " + tag + " : " + message);
    }

    public static void logDebug(Object value, String message) {
        logValue(message, value, "AutoTapperLogs");
    }

    public static final void navigateSafely(Fragment fragment, int action, int buildAction, Bundle bundle) {
        checks.Preconditions.checkNotNullParameter(fragment, "<this>");
        // Navigates only when fragment.p() is true and the current destination's id equals
        // buildAction; any other case logs and skips, so an action fired from a different
        // destination does nothing.
        if (fragment.isAdded()) {
            NavDestination destination = components.NavControllerProvider.findNavController(fragment).getCurrentDestination();
            if (destination != null && destination.getId() == buildAction) {
                components.NavControllerProvider.findNavController(fragment).navigate(action, bundle);
                return;
            }
        }
        Log.d("TAG", "navigateSafe: Fragment is not added or not in the correct destination");
    }

    /**
     * Both theme checks run and may throw before the attributes are read. The caller owns the
     * returned TypedArray and must recycle it.
     */
    public static TypedArray obtainStyledAttributesChecked(
            Context context,
            AttributeSet set,
            int[] attrs,
            int defStyleAttr,
            int defStyleRes,
            int... textAppearanceAttrs) {
        checkThemeAttributes(context, set, defStyleAttr, defStyleRes);
        checkTextAppearance(
                context, set, attrs, defStyleAttr, defStyleRes, textAppearanceAttrs);
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Maps a value to a blend mode: 3 gives SRC_OVER, 5 SRC_IN, 9 SRC_ATOP, 14 MULTIPLY, 15 SCREEN
     * and 16 ADD. Any other value, such as 7, returns defaultMode.
     */
    public static PorterDuff.Mode toPorterDuffMode(int value, PorterDuff.Mode defaultMode) {
        if (value != 3) {
            if (value != 5) {
                if (value != 9) {
                    switch (value) {
                        case 14:
                            return PorterDuff.Mode.MULTIPLY;
                        case 15:
                            return PorterDuff.Mode.SCREEN;
                        case 16:
                            return PorterDuff.Mode.ADD;
                    }

                    return defaultMode;
                }

                return PorterDuff.Mode.SRC_ATOP;
            }

            return PorterDuff.Mode.SRC_IN;
        }

        return PorterDuff.Mode.SRC_OVER;
    }

    public static int getThemeInt(Context context, int attrResId, int defaultValue) {
        TypedValue valueInt = themes.ResultUtils.resolveAttribute(context, attrResId);
        // Only a decimal integer value (TypedValue type 16) is accepted; a missing attribute or
        // any other type gives defaultValue.
        if (valueInt != null && valueInt.type == 16) {
            return valueInt.data;
        } else {
            return defaultValue;
        }
    }

    public static TimeInterpolator resolveMotionEasing(
            Context context, int attrResId, Interpolator defaultInterpolator) {
        TypedValue typedValue = new TypedValue();
        // An attribute absent from the theme falls back to defaultInterpolator. A resolved value
        // that is not a string (type 3) is an error.
        if (!context.getTheme().resolveAttribute(attrResId, typedValue, true)) {
            return defaultInterpolator;
        }

        TypedValue theTypedValue = typedValue;
        if (theTypedValue.type != 3) {
            throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
        }

        String obj = String.valueOf(theTypedValue.string);
        Interpolator interpolator;
        if (!isWrappedIn(obj, "cubic-bezier")) {
            if (!isWrappedIn(obj, "path")) {
                // A string wrapped in neither form is loaded as an interpolator resource through
                // the value's resourceId.
                return AnimationUtils.loadInterpolator(context, theTypedValue.resourceId);
            }

            // substring(5, length - 1) strips the five characters of "path(" and the closing
            // parenthesis before the path is parsed.
            interpolator = interpolators.Interpolators.fromPath(oa.LifecycleScopes.parsePath(obj.substring(5, obj.length() - 1)));
        } else {
            // substring(13, length - 1) strips "cubic-bezier(" and ")": "cubic-bezier(0.2,0,0,1)"
            // yields the four points 0.2, 0, 0 and 1, each checked by parseControlPoint.
            String[] controlPoints = obj.substring(13, obj.length() - 1).split(",");
            if (controlPoints.length != 4) {
                throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + controlPoints.length);
            }

            interpolator = interpolators.Interpolators.cubicBezier(parseControlPoint(0, controlPoints), parseControlPoint(1, controlPoints), parseControlPoint(2, controlPoints), parseControlPoint(3, controlPoints));
        }

        return interpolator;
    }

    public static final void showToast(Fragment fragment, String message) {
        checks.Preconditions.checkNotNullParameter(fragment, "<this>");
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static final void highlightText(TextView textView, String searchText) {
        String completeText = textView.getText().toString();
        // Only the first match is coloured; the span covers startIndex up to startIndex plus the
        // length of searchText, and any earlier spans are replaced because the text is rebuilt
        // from its plain string.
        int startIndex = strings.StringSearch.indexOf(completeText, searchText, 0, false, 6);
        // A text without searchText is left as it is.
        if (startIndex < 0) {
            return;
        }
        int endIndex = startIndex + searchText.length();

        SpannableString spannableString = new SpannableString(completeText);

        Context context = textView.getContext();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, R.color.apptheme));
        spannableString.setSpan(colorSpan, startIndex, endIndex, 33);
        textView.setText(spannableString);
    }

    public static final void show(View view) {
        checks.Preconditions.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }
}
