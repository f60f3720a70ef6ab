/*
 * Unlike the sets elsewhere, getStatus gives a List, so statuses keep an order and may repeat an
 * action name.
 */
package it.melrotra.pd2.WF;

import java.util.Calendar;
import java.util.List;

/**
 * Read access to a process: when it started, its workflow and the status of its actions.
 */
public interface ProcessReader {
	
	public Calendar getStartTime();
	public WorkflowReader getWorkflow();
	public List<ActionStatusReader> getStatus();

}
