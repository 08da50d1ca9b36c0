/*
 * Hands callers the shared RandomQueryEngine, so all of them use one instance.
 */
package net.cyvivo.iria;

public class QueryEngineFactory {

	public static QueryEngine create() {
		return RandomQueryEngine.getInstance();
	}
}
