/*
 * Per-process status of one action, keyed by action name; actor and termination time start null,
 * and setting them is what makes the action taken in charge or terminated.
 */
package it.melrotra.pd2.WF.Random;

import it.melrotra.pd2.WF.Actor;

import java.util.Calendar;

public class ActionStatusImpl implements ActionStatus {
	
	private Actor actor;
	private Calendar terminationTime;
	private String actionName;
	
	public ActionStatusImpl(String actionName) {
		this.actionName = actionName;
	}
	
	public String getActionName() {
		return actionName;
	}
	
	@Override
	public boolean isTakenInCharge() {
		return actor != null;
	}

	@Override
	public boolean isTerminated() {
		return terminationTime != null;
	}

	@Override
	public Actor getActor() {
		return this.actor;
	}

	@Override
	public Calendar getTerminationTime() {
		return this.terminationTime;
	}
	
	// Called by ProcessImpl.advanceActionStatus
	public void setActor(Actor a) {
		this.actor = a;
	}
	
	/**
	 * Stores a copy, so the caller can keep advancing its own calendar; a null argument throws
	 * NullPointerException.
	 */
	public void setTerminationTime(Calendar terminationTime) {
		this.terminationTime = (Calendar)terminationTime.clone();
	}

}
