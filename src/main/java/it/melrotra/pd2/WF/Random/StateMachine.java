/*
 * Keeps the current menu state and replaces it with whatever the chosen option returns; because it
 * starts from NullState, a plain instance is final at once.
 */
package it.melrotra.pd2.WF.Random;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class StateMachine {
	
	private HashMap<String, WorkflowImpl> workflows;
	private List<ProcessImpl> processes;
	private Set<String> roles;
	protected State state;
	
	

	public StateMachine(HashMap<String, WorkflowImpl> workflows, List<ProcessImpl> processes, Set<String> roles) {
		this.workflows = workflows;
		this.processes = processes;
		this.roles = roles;
		this.state = new NullState();
	}

	public boolean isInFinalState() {
		return state.isFinal();
	}

	public int getNumberOfOptions() {
		return state.getNumberOfOptions();
	}

	/**
	 * If advance throws InvalidChoiceException, the assignment never runs and the current state is
	 * kept.
	 */
	public void advance(int option) throws InvalidChoiceException {
		state = state.advance(option);
	}
}
