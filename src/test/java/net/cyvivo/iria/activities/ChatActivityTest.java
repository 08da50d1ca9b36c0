/*
 * Exercises ChatActivity end to end with the fake recognizer and player from Start: replies,
 * cancellation, a missing recognizer and the three menu entries. Start.phone() is called before
 * launch in every test that needs a recognizer, because ChatActivity checks for one in onCreate.
 */
package net.cyvivo.iria.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.cyvivo.iria.R;
import net.cyvivo.iria.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

	private static ChatActivity launch() {
		return Robolectric.buildActivity(ChatActivity.class).setup().get();
	}

	private static ViewGroup conversation(Activity chat) {
		return (ViewGroup) chat.findViewById(R.id.scrolllayout);
	}

	private static String text(Activity chat, int bubble) {
		return ((TextView) conversation(chat).getChildAt(bubble)).getText().toString();
	}

	@Test
	public void answersEachPhraseAloud() {
		List<ShadowMediaPlayer> players = Start.phone();
		ChatActivity chat = launch();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, Start.say(chat, Activity.RESULT_OK, "ola").getAction());
		Start.say(chat, Activity.RESULT_OK, "que tal?");
		// Welcome plus a question and a reply bubble for each of the two phrases: 1 + 2 × 2 = 5
		// children.
		assertEquals(5, conversation(chat).getChildCount());
		assertEquals(R.id.welcome, conversation(chat).getChildAt(0).getId());
		assertEquals("ola", text(chat, 1));
		assertEquals("que tal?", text(chat, 3));
		// Replies sit at indices 2 and 4, and the ith reply's clip is the ith player created.
		for (int i = 0; i < 2; i++) {
			assertFalse(text(chat, 2 + 2 * i).isEmpty());
			assertEquals(ShadowMediaPlayer.State.STARTED, players.get(i).getState());
		}
		assertTrue(shadowOf((Vibrator) chat.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds() > 0);
	}

	@Test
	public void cancelledRecognitionAddsNothing() {
		List<ShadowMediaPlayer> players = Start.phone();
		ChatActivity chat = launch();
		Start.say(chat, Activity.RESULT_CANCELED, "ola");
		// Only the welcome view remains and no player was created, since a cancelled result
		// returns early.
		assertEquals(1, conversation(chat).getChildCount());
		assertTrue(players.isEmpty());
	}

	@Test
	public void withoutRecognizerShowsError() {
		// Without Start.phone() no recognizer resolves, so onCreate hands over to the error
		// screen.
		ChatActivity chat = launch();
		assertEquals(ErrorActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
		assertTrue(chat.isFinishing());
	}

	@Test
	public void menuCleansOpensAboutAndExits() {
		Start.phone();
		ChatActivity chat = launch();
		Start.say(chat, Activity.RESULT_OK, "ola");
		Menu menu = shadowOf(chat).getOptionsMenu();
		// Items are looked up by position, following the order onCreateOptionsMenu adds them:
		// clean, about, exit.
		chat.onOptionsItemSelected(menu.getItem(0));
		assertEquals(1, conversation(chat).getChildCount());
		assertEquals(R.id.welcome, conversation(chat).getChildAt(0).getId());
		chat.onOptionsItemSelected(menu.getItem(1));
		assertEquals(AboutActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
		// Opening about must leave the chat running; only the exit item finishes it.
		assertFalse(chat.isFinishing());
		chat.onOptionsItemSelected(menu.getItem(2));
		assertTrue(chat.isFinishing());
	}
}
