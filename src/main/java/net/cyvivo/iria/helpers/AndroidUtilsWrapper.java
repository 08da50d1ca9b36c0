package net.cyvivo.iria.helpers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;

/**
 * Utility class to wrap Android functions that are complex or simple but
 * too verbose to be useful.
 *
 */
public class AndroidUtilsWrapper {

	/**
	 * Shows a simple non-cancelable dialog with the given text.
	 * 
	 * @param message text to display
	 * @param activity instance of an activity/context to use
	 */
	public static void showDialog(String message, Context activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(message)
	           .setCancelable(false);
		builder.create().show();
	}
	
	/**
	 * Starts the given activity class from the given context.
	 * @param context
	 * @param transition
	 */
	public static void activityTransition(Context context, Class<?> transition) {
		// No FLAG_ACTIVITY_NEW_TASK is set, so the context should be an Activity.
		Intent i = new Intent(context, transition);
		context.startActivity(i);
	}
	
	/**
	 * Vibrates device for the specified time (in millisec)
	 * 
	 * @param ctx
	 * @param ms
	 */
	public static void vibrate(Context ctx, int ms) {
		// Needs the VIBRATE permission in the manifest.
		Vibrator v = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(ms);
	}
	
	/**
	 * Plays a media resource asynchronously.
	 * 
	 * @param ctx
	 * @param res
	 */
	public static void playMedia(Context ctx, int res) {		
		// MediaPlayer.create returns null if the resource can't be prepared.
		MediaPlayer mp = MediaPlayer.create(ctx, res);
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer player) {
				player.release();
			}
		});
	    // start() returns at once while playback continues in the background.
	    mp.start();
	}
}
