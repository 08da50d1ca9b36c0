/*
 * Holds a reply's text and an int raw-resource id for its clip, both set only in the constructor.
 */
package net.cyvivo.iria;

/**
 * A reply: its text and the raw resource of its audio clip.
 */
public class Answer {
	
	private String text;
	
	private int audio;
	
	public Answer(String text, int audio) {
		this.text = text;
		this.audio = audio;
	}
	
	public String getText() {
		return this.text;
	}
	
	public int getAudio() {
		return this.audio;
	}
}
