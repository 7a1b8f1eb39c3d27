/*
 * Dialog used as a loading indicator. Only the themed constructor sets the loader_layout content,
 * so the other two constructors show an empty dialog unless content is set later.
 */
package com.melvevia.arsen_franchisee.Utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.melvevia.arsen_franchisee.R;

public class Loader extends Dialog {
    public Loader(Context context) {
        super(context);
    }
    public Loader(Context context, int themeResId) {
        super(context,themeResId);
        setContentView(R.layout.loader_layout);
    }
    public Loader(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


}
