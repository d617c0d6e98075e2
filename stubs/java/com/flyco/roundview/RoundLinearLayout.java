// Stand-in for FlycoRoundView's RoundLinearLayout (com.flyco.roundview): a LinearLayout whose background is a
// rounded rectangle painted by its RoundViewDelegate (see there for the layout attributes).
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {
    private final RoundViewDelegate delegate;

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
