/*
 * Action with a list of possible successors; ProcessImpl picks one of them to enable after this
 * action terminates.
 */
package it.melrotra.pd2.WF.Random;

import it.melrotra.pd2.WF.ActionReader;
import it.melrotra.pd2.WF.WorkflowReader;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class SimpleActionImpl extends ActionImpl implements SimpleAction {
	
	private ArrayList<ActionReader> nextActions;

	public SimpleActionImpl(String name, WorkflowReader enc_workflow,
			String role, boolean automaticallyInstantiated) {
		super(name, enc_workflow, role, automaticallyInstantiated);
		nextActions = new ArrayList<ActionReader>();
	}

	/**
	 * Returns a fresh set in insertion order, so a successor added twice appears once and changes
	 * to the result leave the action untouched.
	 */
	@Override
	public Set<ActionReader> getPossibleNextActions() {
		return new LinkedHashSet<ActionReader>(nextActions);
	}
	
	public void addNextAction(ActionReader a) {
		nextActions.add(a);
	}

}
