/*
 * Picks a canned Answer at random and ignores the query text. A single lazily built instance holds
 * twenty text and audio pairs that the private constructor adds. Each getAnswer call draws a
 * uniform index into that list.
 */
package net.cyvivo.iria;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RandomQueryEngine implements QueryEngine {
	
	/**
	 * Stays null until the first getInstance call creates the engine.
	 */
	private static RandomQueryEngine instance = null;
	
	/**
	 * Filled only by the constructor and not changed afterwards, so getAnswer never sees an empty
	 * list.
	 */
	private List<Answer> answers = new ArrayList<Answer>();
	
	/**
	 * One generator is shared by every getAnswer call on the single instance.
	 */
	private Random random = new Random();
	
	/**
	 * Private so that instances come only from getInstance(); each text is paired with the raw
	 * audio resource of the same number.
	 */
	private RandomQueryEngine() {
		this.answers.add(new Answer("depende...",R.raw.answer01));
		this.answers.add(new Answer("ai que riquiño...",R.raw.answer02));
		this.answers.add(new Answer("arredemo, nunca tal vin",R.raw.answer03));
		this.answers.add(new Answer("ai, que carallo",R.raw.answer04));
		this.answers.add(new Answer("descarao",R.raw.answer05));
		this.answers.add(new Answer("e logo ti de quen ves sendo?",R.raw.answer06));
		this.answers.add(new Answer("erache boa si colara",R.raw.answer07));
		this.answers.add(new Answer("esto cheira que fede",R.raw.answer08));
		this.answers.add(new Answer("guapo guapo non é, pero ten un pelazo",R.raw.answer09));
		this.answers.add(new Answer("habelas hailas",R.raw.answer10));
		this.answers.add(new Answer("menuda desfeita",R.raw.answer11));
		this.answers.add(new Answer("mi mah!",R.raw.answer12));
		this.answers.add(new Answer("no sei si subo o si bajo", R.raw.answer13));
		this.answers.add(new Answer("nunca tal vin",R.raw.answer14));
		this.answers.add(new Answer("pero estamos de coña o de coñah?",R.raw.answer15));
		this.answers.add(new Answer("pero isto que carallada eh?",R.raw.answer16));
		this.answers.add(new Answer("pero que dis?",R.raw.answer17));
		this.answers.add(new Answer("pobriño...",R.raw.answer18));
		this.answers.add(new Answer("touche disindo que si",R.raw.answer19));
		this.answers.add(new Answer("vai rañaala",R.raw.answer20));
	}
	
	/**
	 * Synchronized so that two threads calling at once cannot both see null and build two engines.
	 */
	public static synchronized RandomQueryEngine getInstance() {
		if (instance == null) {
			instance = new RandomQueryEngine();
		}
		return instance;
	}
	
	@Override
	public Answer getAnswer(String query) {
		// With twenty entries, nextInt(20) yields 0 to 19, so 19 selects the last pair, answer20.
		int item = this.random.nextInt(this.answers.size());
		return answers.get(item);
	}
}
