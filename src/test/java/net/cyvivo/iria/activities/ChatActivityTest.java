package net.cyvivo.iria.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.cyvivo.iria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

	private final List<ShadowMediaPlayer> players = new ArrayList<>();

	private ChatActivity launch() {
		ResolveInfo recognizer = new ResolveInfo();
		recognizer.activityInfo = new ActivityInfo();
		recognizer.activityInfo.packageName = "recognizer";
		recognizer.activityInfo.name = "Recognizer";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		return Robolectric.buildActivity(ChatActivity.class).setup().get();
	}

	private static void answer(ChatActivity chat, int result, String phrase) {
		chat.findViewById(R.id.microphone).performClick();
		Intent request = shadowOf(chat).getNextStartedActivityForResult().intent;
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
		shadowOf(chat).receiveResult(request, result, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(phrase))));
	}

	private static ViewGroup conversation(ChatActivity chat) {
		return (ViewGroup) chat.findViewById(R.id.scrolllayout);
	}

	@Test
	public void answersEachPhraseAloud() {
		ChatActivity chat = launch();
		answer(chat, Activity.RESULT_OK, "ola");
		answer(chat, Activity.RESULT_OK, "que tal?");
		ViewGroup conversation = conversation(chat);
		assertEquals(5, conversation.getChildCount());
		assertEquals(R.id.welcome, conversation.getChildAt(0).getId());
		assertEquals("ola", ((TextView) conversation.getChildAt(1)).getText().toString());
		assertEquals("que tal?", ((TextView) conversation.getChildAt(3)).getText().toString());
		for (int i = 0; i < 2; i++) {
			assertFalse(((TextView) conversation.getChildAt(2 + 2 * i)).getText().toString().isEmpty());
			assertEquals(ShadowMediaPlayer.State.STARTED, players.get(i).getState());
			assertTrue(chat.getResources().getResourceEntryName(players.get(i).getSourceResId()).startsWith("answer"));
		}
		assertTrue(shadowOf((Vibrator) chat.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds() > 0);
	}

	@Test
	public void cancelledRecognitionAddsNothing() {
		ChatActivity chat = launch();
		answer(chat, Activity.RESULT_CANCELED, "ola");
		assertEquals(1, conversation(chat).getChildCount());
		assertTrue(players.isEmpty());
	}

	@Test
	public void withoutRecognizerShowsError() {
		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
		assertEquals(ErrorActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
		assertTrue(chat.isFinishing());
	}

	@Test
	public void menuCleansOpensAboutAndExits() {
		ChatActivity chat = launch();
		answer(chat, Activity.RESULT_OK, "ola");
		Menu menu = shadowOf(chat).getOptionsMenu();
		chat.onOptionsItemSelected(menu.getItem(0));
		assertEquals(1, conversation(chat).getChildCount());
		assertEquals(R.id.welcome, conversation(chat).getChildAt(0).getId());
		chat.onOptionsItemSelected(menu.getItem(1));
		assertEquals(AboutActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
		assertFalse(chat.isFinishing());
		chat.onOptionsItemSelected(menu.getItem(2));
		assertTrue(chat.isFinishing());
	}
}
