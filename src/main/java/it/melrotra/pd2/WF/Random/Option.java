/*
 * Immutable pair of a menu label and the state reached when that option is chosen.
 */
package it.melrotra.pd2.WF.Random;

public class Option {
	
	private String message;
	private State nextState;
	
	public Option(String message, State next) {
		this.message = message;
		this.nextState = next;
	}
	
	public String getMessage() {
		return this.message;
	}
	
	public State getNextState() {
		return this.nextState;
	}

}
