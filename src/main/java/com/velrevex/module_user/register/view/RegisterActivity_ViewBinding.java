/*
 * Wires RegisterActivity's annotated fields and click handlers to views found under a given root
 * view, and undoes that wiring on unbind. The constructor looks up each required view, assigns it
 * to the activity and attaches debouncing listeners. The confirm button forwards to confirm, and
 * both link texts forward to onClick. The three clickable views are kept here so unbind can detach
 * their listeners.
 */
package com.velrevex.module_user.register.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.lib_common.widget.TitleBar;
import com.velrevex.module_user.R;

public class RegisterActivity_ViewBinding implements Unbinder
{
    public RegisterActivity target;
    public View viewConfirm;
    public View viewAgreement;
    public View viewPrivate;
    
    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source)
    {
        this.target = target;
        target.tv86 = Utils.findRequiredViewAsType(source, R.id.tv_86, "field 'tv86'", TextView.class);
        target.ivL = Utils.findRequiredViewAsType(source, R.id.iv_l, "field 'ivL'", ImageView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        // The button is looked up once and serves both as the field value and as the click target.
        viewConfirm = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'confirm'");
        target.btConfirm = Utils.castView(viewConfirm, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        ((View)viewConfirm).setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // The debouncing listener drops a quick repeat tap, so a double tap should not run
                // confirm twice in a row.
                target.confirm();
            }
        });
        target.tb = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'tb'", TitleBar.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_right, "field 'checkBox'",
                                                       CheckBox.class);
        viewAgreement = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
        ((View)viewAgreement).setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        viewPrivate = Utils.findRequiredView(source, R.id.tv_private, "method 'onClick'");
        ((View)viewPrivate).setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        RegisterActivity target = this.target;
        // A second unbind is rejected with an exception rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the check above. Nulling the
        // activity's fields stops them holding views after the layout is gone.
        this.target = null;
        target.tv86 = null;
        target.ivL = null;
        target.etInput = null;
        target.btConfirm = null;
        target.tb = null;
        target.checkBox = null;
        ((View)viewConfirm).setOnClickListener(null);
        viewConfirm = null;
        ((View)viewAgreement).setOnClickListener(null);
        viewAgreement = null;
        ((View)viewPrivate).setOnClickListener(null);
        viewPrivate = null;
    }
}
