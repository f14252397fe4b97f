package ir.zalrorex.zalrorex.app;

import android.support.v4.app.g;
import android.support.v4.app.r;

import ir.zalrorex.zalrorex.R;
import ir.zalrorex.zalrorex.util.KeyboardUtils;

public class FragmentNavigator {

    public static void showFragment(g fragment, String fragmentTag,boolean addToBackStack ) {
        r transaction = MyApplication.fragmentManager.a();
        if (addToBackStack) transaction.a((String) null);
        transaction.b(android.R.id.content, fragment, fragmentTag);
        KeyboardUtils.hideKeyboard();
        transaction.c();
    }

    public static void showFragmentAnimated(g fragment, String fragmentTag, boolean addToBackStack, boolean animated) {
        r transaction = MyApplication.fragmentManager.a();
        if (addToBackStack) transaction.a((String) null);
        if (animated) {
            transaction.a(R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out);
        }
        transaction.b(R.id.frame_container_main, fragment, fragmentTag);
        transaction.c();
    }

    public static void replaceFragment(g fragment, String fragmentTag, boolean addToBackStack, boolean animated) {
        r transaction = MyApplication.fragmentManager.a();
        if (addToBackStack) transaction.a((String) null);
        if (animated) {
            transaction.a(R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out);
        }
        transaction.b(R.id.frame_container, fragment, fragmentTag);
        transaction.c();
    }
}
