/*
 * Machine whose top menu offers terminate as option 0 and process creation as option 1, which
 * returns to the top.
 */
package it.melrotra.pd2.WF.Random;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class SimpleStateMachine extends StateMachine {
	
	public SimpleStateMachine(HashMap<String, WorkflowImpl> workflows, List<ProcessImpl> processes, Set<String> roles) {
		super(workflows, processes, roles);
		IState top = new IState();
		top.setFinal(false);
		// Must run before state is reassigned, so it captures the final NullState.
		top.addOption("terminate", state);
		top.addOption("create process", new MakeProcState(workflows, processes, top));
		state = top;
	}

}
