/*
 * Drives the real chat activity under Robolectric: phone() prepares the fake environment and must
 * run before the activity is built, say() simulates one recognizer round trip, and run() speaks
 * each phrase from the say system property, then prints the conversation bubble by bubble. Reply
 * bubbles are matched in order to the media players captured at creation, so the nth left-side
 * bubble names the nth clip.
 */
package net.cyvivo.iria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.cyvivo.iria.activities.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs the app; Robolectric stands in for the phone, a ResolveInfo for its speech recognizer and
 * ShadowMediaPlayer for its media player. Plain `mvn test` leaves it out: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/** Gives the media players that the app creates. */
	public static List<ShadowMediaPlayer> phone() {
		// Registering any activity for the recognition intent makes ChatActivity's check pass
		// instead of opening the error screen.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), new ResolveInfo());
		// Every source reports a 500 ms clip with no preparation delay, so the players can start.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		List<ShadowMediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		return players;
	}

	/** Answers the recognizer's request, which it gives. */
	public static Intent say(Activity chat, int result, String phrase) {
		chat.findViewById(R.id.microphone).performClick();
		// The click starts the recognizer for a result; taking that request lets the reply be
		// routed back to onActivityResult.
		Intent request = shadowOf(chat).getNextStartedActivityForResult().intent;
		shadowOf(chat).receiveResult(request, result, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(phrase))));
		return request;
	}

	@Test
	public void run() {
		List<ShadowMediaPlayer> players = phone();
		Activity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
		// An unset property splits into one empty phrase, so a single empty message is still sent.
		for (String phrase : System.getProperty("say", "").split("\\|")) {
			say(chat, Activity.RESULT_OK, phrase);
		}
		ViewGroup conversation = (ViewGroup) chat.findViewById(R.id.scrolllayout);
		for (int i = 0, clip = 0; i < conversation.getChildCount(); i++) {
			View bubble = conversation.getChildAt(i);
			if (bubble.getId() == R.id.welcome) {
				System.out.println("(welcome)");
			} else if (((LinearLayout.LayoutParams) bubble.getLayoutParams()).gravity == Gravity.RIGHT) {
				System.out.println("You: " + ((TextView) bubble).getText());
			} else {
				System.out.println("Iria: " + ((TextView) bubble).getText() + " (" + chat.getResources().getResourceEntryName(players.get(clip++).getSourceResId()) + ")");
			}
		}
	}
}
