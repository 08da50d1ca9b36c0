/*
 * Shows a fixed error layout, the screen the chat opens when no speech recognizer is found.
 */
package net.cyvivo.iria.activities;

import android.app.Activity;
import android.os.Bundle;

import net.cyvivo.iria.R;

public class ErrorActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.error);
	}
}
