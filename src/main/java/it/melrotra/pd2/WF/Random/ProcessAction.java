/*
 * getActionWorkflow gives the workflow this action runs, the same instance the monitor lists.
 */
package it.melrotra.pd2.WF.Random;

import it.melrotra.pd2.WF.WorkflowReader;

/**
 * Action that runs a process of another workflow.
 */
public interface ProcessAction extends Action {
	
	public WorkflowReader getActionWorkflow();

}
