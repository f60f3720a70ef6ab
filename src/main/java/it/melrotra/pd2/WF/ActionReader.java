/*
 * Gives the action's name, the workflow that holds it, the role that performs it, and whether it
 * is automatically instantiated.
 */
package it.melrotra.pd2.WF;

/**
 * Read access to an action of a workflow.
 */
public interface ActionReader {
	
	public String getName();
	public WorkflowReader getEnclosingWorkflow();
	public String getRole();
	public boolean isAutomaticallyInstantiated();

}
