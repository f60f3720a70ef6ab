/*
 * Implementations decide how the monitor is built, and a failed build surfaces as
 * WorkflowMonitorError.
 */
package it.melrotra.pd2.WF;

/**
 * Builds WorkflowMonitor instances.
 */
public abstract class WorkflowMonitorFactory {
	
	public abstract WorkflowMonitor newWorkflowMonitor() throws WorkflowMonitorError;

}
