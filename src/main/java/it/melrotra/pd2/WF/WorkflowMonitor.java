/*
 * getWorkflow looks up one workflow by name, while the two sets list every workflow and every
 * process.
 */
package it.melrotra.pd2.WF;

import java.util.Set;

/**
 * Read access to a set of workflows and their processes.
 */
public interface WorkflowMonitor {
	
	public Set<WorkflowReader> getWorkflows();
	/**
	 * Gives null for an unknown name.
	 */
	public WorkflowReader getWorkflow(String name);
	public Set<ProcessReader> getProcesses();

}
