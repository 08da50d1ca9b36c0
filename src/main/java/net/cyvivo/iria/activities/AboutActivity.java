/*
 * Shows the about screen and appends the installed package's version name to the title text. It
 * offers one menu entry, which closes the screen.
 */
package net.cyvivo.iria.activities;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import net.cyvivo.iria.R;

public class AboutActivity extends Activity {
	
	private static final String TAG = AboutActivity.class.getName();
	
	/**
	 * Item id for the back entry, matched again in onOptionsItemSelected.
	 */
	private final int MENU_BACK = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		
		TextView title = (TextView)findViewById(R.id.title);
		try {
			String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			// Appends to the layout's title text, so a title "About" and version "1.2" become
			// "About 1.2".
			title.setText(title.getText() + " " + version);
		} catch (PackageManager.NameNotFoundException e) {
			// If the lookup fails, the title keeps its layout text and only a log entry is
			// written.
			Log.e(TAG,"Version number can't be retrieved: " + e,e);
		}
	}

	// Menu functions.
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add(0,MENU_BACK,0, R.string.menu_back).setIcon(R.drawable.ic_menu_back);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
			case MENU_BACK:
				this.finish();
				break;
		}
		// Returns true for any item id, including ids other than MENU_BACK.
		return true;
	}
}
