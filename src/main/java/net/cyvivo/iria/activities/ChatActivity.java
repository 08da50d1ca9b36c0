/*
 * Runs a speech-driven chat: a microphone tap launches the platform speech recognizer, and
 * onActivityResult shows its first transcription as one bubble, asks the query engine for a reply,
 * shows that as another bubble, plays its clip and vibrates. Every step appends to the
 * conversation layout, which clean resets to the welcome view. onCreate must find a recognizer
 * first; if none exists it opens the error screen and finishes before any layout is set.
 */
package net.cyvivo.iria.activities;

import java.util.List;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import net.cyvivo.iria.Answer;
import net.cyvivo.iria.QueryEngine;
import net.cyvivo.iria.QueryEngineFactory;
import net.cyvivo.iria.R;
import net.cyvivo.iria.helpers.AndroidUtilsWrapper;

public class ChatActivity extends Activity {
	
	private final int MENU_CLEAN = 0;
	private final int MENU_ABOUT = 1;
	private final int MENU_EXIT = 2;
	
	private QueryEngine engine = QueryEngineFactory.create();
	
	private LinearLayout conversation;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Intent recognize = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		// Returning here leaves conversation unset, so the rest of onCreate must not run.
		if (getPackageManager().queryIntentActivities(recognize, 0).isEmpty()) {
			AndroidUtilsWrapper.activityTransition(this, ErrorActivity.class);
			this.finish();
			return;
		}
		setContentView(R.layout.chat);
		this.conversation = (LinearLayout)findViewById(R.id.scrolllayout);
		clean();
		recognize.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		findViewById(R.id.microphone).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivityForResult(recognize, 0);
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed recognition gives null, and data is only read on RESULT_OK, so
		// nothing is added.
		List<String> results = resultCode == RESULT_OK ? data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) : null;
		if (results == null || results.isEmpty()) {
			return;
		}
		String query = results.get(0);
		addMessage(R.layout.rightmessage, query);
		Answer answer = this.engine.getAnswer(query);
		addMessage(R.layout.leftmessage, answer.getText());
		AndroidUtilsWrapper.playMedia(this, answer.getAudio());
		AndroidUtilsWrapper.vibrate(this, 100);
		final ScrollView scroll = (ScrollView)findViewById(R.id.scroll);
		// Posting defers the scroll until the new bubbles are laid out, so it reaches the real
		// bottom.
		scroll.post(new Runnable() {
			public void run() {
				scroll.fullScroll(View.FOCUS_DOWN);
			}
		});
	}
	
	private void addMessage(int layout, String text) {
		// With attachToRoot false the conversation's layout params are applied without adding the
		// view, so the addView below adds it exactly once.
		TextView message = (TextView)getLayoutInflater().inflate(layout, this.conversation, false);
		message.setText(text);
		this.conversation.addView(message);
	}
	
	private void clean() {
		this.conversation.removeAllViews();
		getLayoutInflater().inflate(R.layout.welcome, this.conversation);
	}
	
	// Menu functions.
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add(0,MENU_CLEAN,0, R.string.menu_clean).setIcon(R.drawable.ic_menu_refresh);
		menu.add(0,MENU_ABOUT,0, R.string.menu_about).setIcon(android.R.drawable.ic_menu_info_details);
		menu.add(0,MENU_EXIT,0, R.string.menu_exit).setIcon(android.R.drawable.ic_menu_close_clear_cancel);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
			case MENU_CLEAN:
				clean();
				break;
			case MENU_ABOUT:
				AndroidUtilsWrapper.activityTransition(this, AboutActivity.class);
				break;
			case MENU_EXIT:
				this.finish();
				break;
		}
		// Returns true even for unknown ids, so every selection counts as handled.
		return true;
	}
}
