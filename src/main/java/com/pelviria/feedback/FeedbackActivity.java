/*
 * Screen that lets the user pick a feedback topic from a spinner and type a message. Pressing send
 * stores the feedback as scheduled in the application's storage, then shows a confirmation dialog
 * and starts SendFeedbackTask with the application. Confirming the dialog dismisses it and leaves
 * the screen as Back would.
 */
package com.pelviria.feedback;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.pelviria.PelviRiaApplication;
import com.pelviria.R;
import com.pelviria.tasks.SendFeedbackTask;

public class FeedbackActivity extends SherlockActivity {
	private AlertDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	    
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setMessage("Seu feedback foi submetido.").setTitle("Obrigado!");  
	    builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
	    	               public void onClick(DialogInterface dialog, int id) {
	    	                   dialog.dismiss();
	    	            	   onBackPressed();
	    	               }
	    	           });
	    // The dialog is built once here and shown later by finalizeSubmission.
	    dialog = builder.create();
	    
	    final Spinner title = (Spinner) findViewById(R.id.activity_feedback_title);
	    final EditText message = (EditText) findViewById(R.id.activity_feedback_message);
	    Button sendButton = (Button) findViewById(R.id.activity_feedback_button_send);
	    sendButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The spinner must have a selected item, since its text becomes the feedback
				// title.
				Feedback feedback = new Feedback(title.getSelectedItem().toString(), message.getText().toString(), Feedback.STATUS.SCHEDULED);
				((PelviRiaApplication)getApplication()).getStorage().scheduleFeedback(feedback);
				
				finalizeSubmission();
			}
		});
	}
	
	public void finalizeSubmission() {
	    FeedbackActivity.this.runOnUiThread(new Runnable() {
	        public void run() {
	            // A finishing activity gets no dialog on a window that is going away, and the send
	            // task is not started either.
	            if (!FeedbackActivity.this.isFinishing()){
	            	dialog.show();
	            	new SendFeedbackTask().execute((PelviRiaApplication) getApplication());
	            }
	        }
	    });
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
	        	onBackPressed();
	            break;

	        default:
	            break;
	    }
	    // Every item is reported as handled, including ones other than Up.
	    return true;
	}
}
