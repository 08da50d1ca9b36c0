/*
 * Checks that the factory returns one shared engine and that twenty identical queries yield more
 * than one distinct reply text, so replies vary between calls.
 */
package net.cyvivo.iria;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class QueryEngineFactoryTest {

	@Test
	public void sharesOneEngineWhoseAnswersVary() {
		QueryEngine engine = QueryEngineFactory.create();
		assertSame(engine, QueryEngineFactory.create());
		Set<String> answers = new HashSet<>();
		for (int i = 0; i < 20; i++) {
			answers.add(engine.getAnswer("ola").getText());
		}
		assertTrue(answers.size() > 1);
	}
}
