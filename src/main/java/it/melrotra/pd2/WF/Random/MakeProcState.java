/*
 * Menu state listing every workflow as an option; choosing one creates a new process for it,
 * records that process both in the shared process list and in the workflow, and returns the fixed
 * next state.
 */
package it.melrotra.pd2.WF.Random;

import it.melrotra.pd2.WF.WorkflowReader;

import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class MakeProcState implements State {
	
	class WorkflowReaderComparator implements Comparator<WorkflowReader> {
		public int compare(WorkflowReader w1, WorkflowReader w2) {
			return w1.getName().compareTo(w2.getName());
		}
	}
	
	private HashMap<String, WorkflowImpl> workflows;
	private WorkflowImpl[] workflowArray;
	private List<ProcessImpl> processes;
	private State nextState;
	
	public MakeProcState(HashMap<String, WorkflowImpl> workflows, List<ProcessImpl> processes, State nextState) {
		this.workflows = workflows;
		// Sorting by name fixes the option numbering: with GestioneVendita and RedazioneArticolo,
		// option 0 is GestioneVendita and option 1 is RedazioneArticolo. Workflows with equal
		// names collapse into one entry.
		Set<WorkflowReader> workflowsSet = new TreeSet<WorkflowReader>(new WorkflowReaderComparator());
		workflowsSet.addAll(workflows.values());
		// The typed array works because every element comes from the map's WorkflowImpl values.
		this.workflowArray = workflowsSet.toArray(new WorkflowImpl[workflowsSet.size()]);
		this.processes = processes;
		this.nextState = nextState;
	}

	@Override
	public boolean isFinal() {
		return false;
	}

	@Override
	public int getNumberOfOptions() {
		return workflows.size();
	}

	@Override
	public State advance(int option) throws InvalidChoiceException {
		if(option < 0 || option >= workflows.size())
			throw new InvalidChoiceException();
		// Once chosen the workflow, let's issue a new process
		// This constructor builds only the initial status, with no random steps.
		ProcessImpl p = new ProcessImpl(new GregorianCalendar(), workflowArray[option]);
		processes.add(p);
		workflowArray[option].addProcess(p);
		return nextState;
	}

}
