/*
 * Callers check isTakenInCharge before getActor and isTerminated before getTerminationTime;
 * getActionName links the status to an action of the process's workflow.
 */
package it.melrotra.pd2.WF;

import java.util.Calendar;

/**
 * Read access to the progress of one action inside a process; getActor and getTerminationTime
 * give null until the action is taken in charge or terminated.
 */
public interface ActionStatusReader {
	
	public String getActionName();
	public boolean isTakenInCharge();
	public boolean isTerminated();
	public Actor getActor();
	public Calendar getTerminationTime();

}
