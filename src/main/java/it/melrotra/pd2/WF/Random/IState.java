/*
 * Menu state whose options stay in insertion order, so option index i selects the i-th added
 * option and its target state.
 */
package it.melrotra.pd2.WF.Random;

import java.util.List;
import java.util.Vector;

public class IState implements State {
	
	private boolean fin = false;
	private List<Option> options;
	
	public IState() {
		this.options = new Vector<Option>();
	}

	@Override
	public boolean isFinal() {
		return this.fin;
	}
	
	public void setFinal(boolean fin) {
		this.fin = fin;
	}

	@Override
	public int getNumberOfOptions() {
		return this.options.size();
	}
	
	public boolean addOption(String menuitem, State next) {
		return options.add(new Option(menuitem, next));
	}

	@Override
	public State advance(int option) throws InvalidChoiceException {
		// Indices outside 0..size-1 are rejected; with two options, 0 and 1 pass and 2 throws.
		if(option < 0 || option >= options.size())
			throw new InvalidChoiceException();
		execute(option);
		return options.get(option).getNextState();
	}

	private void execute(int option) {
	}

}
