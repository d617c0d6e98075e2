// Stand-in for FlycoRoundView's RoundRelativeLayout (com.flyco.roundview): a RelativeLayout whose background is a
// rounded rectangle painted by its RoundViewDelegate (see there for the layout attributes).
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {
    private final RoundViewDelegate delegate;

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
