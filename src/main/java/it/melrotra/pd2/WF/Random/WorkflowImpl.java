package it.melrotra.pd2.WF.Random;

import it.melrotra.pd2.WF.ActionReader;
import it.melrotra.pd2.WF.Actor;
import it.melrotra.pd2.WF.ProcessReader;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Actions are keyed by name, processes kept in insertion order, and actor lists keyed by role.
 */
public class WorkflowImpl implements Workflow {
	
	private String name;
	
	private HashMap<String, Action> actions;
	
	private LinkedList<Process> processes;
	
	private HashMap<String, List<Actor>> roles;

	public WorkflowImpl(String name) {
		this.name = name;
		this.actions = new HashMap<String, Action>();
		this.processes = new LinkedList<Process>();
		this.roles = new HashMap<String, List<Actor>>();
	}

	public String getName() {
		return this.name;
	}

	/**
	 * HashSet copy with unspecified order; ProcessImpl sorts it before use.
	 */
	public Set<ActionReader> getActions() {
		return new HashSet<ActionReader>(actions.values());
	}

	public Set<ProcessReader> getProcesses() {
		return new HashSet<ProcessReader>(processes);
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * add a new action to the workflow.
	 * 
	 * @param action
	 *            the new action to add
	 */
	public void addAction(Action action) {
		// An action with an existing name replaces the earlier one.
		this.actions.put(action.getName(), action);
		String role = action.getRole();
		// Creates the role's list on first use, so getActorList is non-null for every role of an
		// added action and null for any other.
		if(!roles.containsKey(role))
			roles.put(role, new LinkedList<Actor>());
	}

	/**
	 * add a new process to the workflow.
	 * 
	 * @param process
	 *            the new process to add
	 */
	public void addProcess(Process process) {
		this.processes.addLast(process);
	}
	
	// Used by ProcessImpl when advancing the action statuses
	public List<Actor> getActorList(String role) {
		return roles.get(role);
	}
	
	public ActionReader getAction(String name) {
		return this.actions.get(name);
	}

	/**
	 * Appends nPerRole actors per role; if names run out it stops there and keeps the actors
	 * already added.
	 */
	public void generateActors(Names names, int nPerRole) {
		Iterator<String> i = roles.keySet().iterator();
		try {
			while(i.hasNext()) {
				String role = i.next();
				List<Actor> rappresentanti = roles.get(role);
				for(int j = 0; j < nPerRole; j++)
					rappresentanti.add(new Actor(names.extractNewName(), role));
			}
		} catch (NameSpaceExceededException e) {
			// Not expected: few actors are drawn compared to the available names
			System.out.println("Internal generator error");
			e.printStackTrace();
		}
	}

	public Set<String> getRoles() {
		return new LinkedHashSet<String>(roles.keySet());
	}
}
