/*
 * One menu step: reports finality and option count, and returns the next state for a chosen
 * option.
 */
package it.melrotra.pd2.WF.Random;

public interface State {
	
	public boolean isFinal();
	public int getNumberOfOptions();
	public State advance(int option) throws InvalidChoiceException;

}
