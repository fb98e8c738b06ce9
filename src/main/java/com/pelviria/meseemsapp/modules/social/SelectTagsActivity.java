/*
 * Shows the tag-selection screen with an up-navigation toolbar and three tag labels; tapping a
 * label empties it and hides it. Each label gets its own listener instance, but the listeners hold
 * no state and act only on the view they receive.
 */
package com.pelviria.meseemsapp.modules.social;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelviria.R;

public class SelectTagsActivity extends AppCompatActivity {

    public static final String POST_ID = "postId";
    public static final int POST_SUBMITED_RESULT_CODE = 758;
    private TextView mTextView;
    private SweetAlertDialog dialog;
    private TextView tag1;
    private TextView tag2;
    private TextView tag3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_new_post_select_tags);
        mTextView = (TextView) findViewById(R.id.post_body_text);
        tag1 = (TextView) findViewById(R.id.tag1);
        tag2 = (TextView) findViewById(R.id.tag2);
        tag3 = (TextView) findViewById(R.id.tag3);

        tag1.setOnClickListener(getOnTagClickListener());
        tag2.setOnClickListener(getOnTagClickListener());
        tag3.setOnClickListener(getOnTagClickListener());

        Toolbar t = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must be installed before getSupportActionBar is read, since that call
        // returns the bar set here.
        setSupportActionBar(t);
        setTitle("Selecionar Tags");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private View.OnClickListener getOnTagClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tag = (TextView) v;
                tag.setText("");
                // INVISIBLE keeps the label's space in the layout, so the other tags do not shift
                // when one is removed.
                tag.setVisibility(View.INVISIBLE);
            }
        };
    }
}
