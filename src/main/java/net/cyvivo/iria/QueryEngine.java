/*
 * Declares the single operation that turns a query string into an Answer.
 */
package net.cyvivo.iria;

public interface QueryEngine {
	
	Answer getAnswer(String query);
	
}
