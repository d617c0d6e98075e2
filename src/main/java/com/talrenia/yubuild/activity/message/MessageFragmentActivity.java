/*
 * Hosts a MessageFragment, created with a "type" argument of 1, in the activity's fragment
 * container.
 */
package com.talrenia.yubuild.activity.message;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.homepage.fragment.MessageFragment;

public class MessageFragmentActivity extends FragmentActivity {

    @BindView(R.id.fragment)
    FrameLayout fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_fragment);
        ButterKnife.bind(this);

        // After recreation the fragment manager restores the existing fragment, so adding another
        // would show two copies.
        if (savedInstanceState != null) {
            return;
        }
        MessageFragment fragment = new MessageFragment();
        Bundle b = new Bundle();
        b.putInt("type", 1);
        fragment.setArguments(b);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).commit();
    }
}
