/*
 * Abstract base for workflow actions, holding the name, enclosing workflow, role and
 * auto-instantiation flag that simple and process actions share.
 */
package it.melrotra.pd2.WF.Random;

import it.melrotra.pd2.WF.WorkflowReader;

public abstract class ActionImpl implements Action, Comparable<Action> {
	
	private String name;
	private WorkflowReader enc_workflow;
	private String role;
	private boolean automaticallyInstantiated;
	
	public ActionImpl(String name, WorkflowReader enc_workflow, String role,
			boolean automaticallyInstantiated) {
		this.name = name;
		this.enc_workflow = enc_workflow;
		this.role = role;
		this.automaticallyInstantiated = automaticallyInstantiated;
	}
	
	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public WorkflowReader getEnclosingWorkflow() {
		return this.enc_workflow;
	}

	@Override
	public String getRole() {
		return this.role;
	}

	@Override
	public boolean isAutomaticallyInstantiated() {
		return this.automaticallyInstantiated;
	}

	/**
	 * Compares names only, so actions with equal names count as equal and a TreeSet built on this
	 * ordering keeps just one of them.
	 */
	@Override
	public int compareTo(Action a) {
		return this.name.compareTo(a.getName());
	}

}
