/*
 * Swaps fragments through the manager kept in MyApplication.fragmentManager, which must be
 * assigned before any method here runs, since MyApplication.onCreate does not set it. The three
 * methods differ in the target container, the optional fade animations and whether the keyboard is
 * hidden first.
 */
package ir.zalrorex.zalrorex.app;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.util.KeyboardUtils;

public class FragmentNavigator {

    public static void showFragment(Fragment fragment, String fragmentTag,boolean addToBackStack ) {
        FragmentTransaction transaction = MyApplication.fragmentManager.beginTransaction();
        // A null name creates an unnamed back-stack entry, so pressing Back reverses this replace.
        if (addToBackStack) transaction.addToBackStack(null);
        // Targets the activity's root content view, so the new fragment covers the whole screen
        // rather than one of the app's frame containers.
        transaction.replace(android.R.id.content, fragment, fragmentTag);
        KeyboardUtils.hideKeyboard();
        transaction.commit();
    }

    public static void showFragmentAnimated(Fragment fragment, String fragmentTag, boolean addToBackStack, boolean animated) {
        FragmentTransaction transaction = MyApplication.fragmentManager.beginTransaction();
        if (addToBackStack) transaction.addToBackStack(null);
        if (animated) {
            // Must come before replace, because custom animations apply only to operations added
            // after them. The four values cover enter, exit, pop-enter and pop-exit.
            transaction.setCustomAnimations(R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out);
        }
        transaction.replace(R.id.frame_container_main, fragment, fragmentTag);
        transaction.commit();
    }

    public static void replaceFragment(Fragment fragment, String fragmentTag, boolean addToBackStack, boolean animated) {
        FragmentTransaction transaction = MyApplication.fragmentManager.beginTransaction();
        if (addToBackStack) transaction.addToBackStack(null);
        if (animated) {
            transaction.setCustomAnimations(R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out);
        }
        // Works the same as showFragmentAnimated except that it fills frame_container instead of
        // frame_container_main.
        transaction.replace(R.id.frame_container, fragment, fragmentTag);
        transaction.commit();
    }
}
