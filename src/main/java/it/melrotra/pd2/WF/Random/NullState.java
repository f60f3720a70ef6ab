/*
 * Terminal state that is final, offers no options and rejects every choice with
 * InvalidChoiceException.
 */
package it.melrotra.pd2.WF.Random;

public class NullState implements State {
	
	public NullState() {
	}

	@Override
	public boolean isFinal() {
		return true;
	}

	@Override
	public int getNumberOfOptions() {
		return 0;
	}

	@Override
	public State advance(int option) throws InvalidChoiceException {
		throw new InvalidChoiceException();
	}

}
