/*
 * Each action's getEnclosingWorkflow returns this same reader, and every process listed here
 * reports it as its workflow.
 */
package it.melrotra.pd2.WF;

import java.util.Set;

/**
 * Read access to a workflow: its name, its actions and the processes started from it.
 */
public interface WorkflowReader {
	
	public String getName();
	public Set<ActionReader> getActions();
	public Set<ProcessReader> getProcesses();

}
