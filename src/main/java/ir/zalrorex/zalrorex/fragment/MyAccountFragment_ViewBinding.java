/*
 * Binds MyAccountFragment's eight view fields from the inflated layout. It also gives the edit and
 * exit buttons debounced clicks that call onEditPress and onExitPress. unbind nulls all eight
 * fields and removes both listeners. imgAdd and imgDelete are only bound here; their plain,
 * non-debounced clicks are set in the fragment's onCreateView.
 */
package ir.zalrorex.zalrorex.fragment;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ir.zalrorex.zalrorex.R;

public class MyAccountFragment_ViewBinding implements Unbinder {
    private MyAccountFragment target;

    /**
     * Only the button views are kept here, because the fragment has no fields for btnEdit or
     * btnExit and unbind still needs them to remove the listeners.
     */
    private View viewBtnEdit;
    private View viewBtnExit;

    public MyAccountFragment_ViewBinding(final MyAccountFragment target, View source) {
        this.target = target;

        View view;
        target.tvName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvFamily = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvFamily, "field 'tvFamily'", TextView.class);
        target.tvEmail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
        target.tvPhoneNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
        target.tvIntroducer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvIntroducer, "field 'tvIntroducer'", TextView.class);
        target.imgProfile = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
        target.imgAdd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgAdd, "field 'imgAdd'", FloatingActionButton.class);
        target.imgDelete = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", FloatingActionButton.class);
        // The local view variable is reused for each button. The button's view is copied into its
        // own field first, so the next lookup does not lose it.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btnEdit, "method 'onEditPress'");
        viewBtnEdit = view;
        // The debouncing listener ignores clicks until the main thread re-enables it, so a double
        // tap opens the edit screen only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEditPress();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btnExit, "method 'onExitPress'");
        viewBtnExit = view;
        // A debounced exit click shows only one confirmation dialog for a quick double tap.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onExitPress();
            }
        });
    }

    @Override
    public void unbind() {
        MyAccountFragment target = this.target;
        // Throws on a second unbind, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvFamily = null;
        target.tvEmail = null;
        target.tvPhoneNumber = null;
        target.tvIntroducer = null;
        target.imgProfile = null;
        target.imgAdd = null;
        target.imgDelete = null;

        // Removing both listeners drops the anonymous classes that hold the fragment reference,
        // and nulling the views ends this binding's hold on them.
        viewBtnEdit.setOnClickListener(null);
        viewBtnEdit = null;
        viewBtnExit.setOnClickListener(null);
        viewBtnExit = null;
    }
}
