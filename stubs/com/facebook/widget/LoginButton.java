package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.Session;

import java.util.List;

/**
 * Stand-in for the old Facebook SDK's LoginButton: a plain Button. A tap is a login on the active
 * session, which ends as cancelled (no Facebook sign-in here): the session's status callbacks
 * hear CLOSED_LOGIN_FAILED with a FacebookOperationCanceledException.
 */
public class LoginButton extends Button {

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Session session = Session.getActiveSession();
                if (session != null) {
                    session.openForRead();
                }
            }
        });
    }

    public void setReadPermissions(List<String> permissions) {
    }
}
